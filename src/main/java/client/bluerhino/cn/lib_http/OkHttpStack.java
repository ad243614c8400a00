package client.bluerhino.cn.lib_http;

import com.android.volley.toolbox.HurlStack;

import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * Volley HurlStack whose connections are opened through OkUrlFactory, so Volley's traffic runs
 * over the given OkHttpClient; the no-argument constructor uses a default client.
 */
public class OkHttpStack extends HurlStack
{
    private OkHttpClient okHttpClient;

    public OkHttpStack()
    {
        this(new OkHttpClient());
    }

    public OkHttpStack(OkHttpClient okHttpClient)
    {
        this.okHttpClient = okHttpClient;
    }

    @Override
    @SuppressWarnings("all")
    protected HttpURLConnection createConnection(URL url)
    {
        return new OkUrlFactory(okHttpClient).open(url);
    }
}
