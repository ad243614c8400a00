/*
 * Uploads images and other form fields as multipart POSTs over a lazily built OkHttp client, and
 * can also issue plain GETs. uploadImage drives uploads: it routes both the final response and
 * progress percentages through a Handler. postImage builds the multipart body, and request wraps
 * it in ProgressRequestBody when a progress listener exists, then enqueues the call. Callbacks
 * receive the body text, or null on failure. Every call shares one static OkHttpClient.
 */
package client.bluerhino.cn.lib_http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import client.bluerhino.cn.lib_http.bean.MyHttpParams;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.GzipSink;
import okio.Okio;
import okio.Sink;

public class ImageOkHttpClient {
    private static OkHttpClient client;
    private static final String TAG = "MyHttpClient";
    private static final int Timeout = 60;
    /**
     * Builds the shared client once; later calls see a non-null client and return. All three
     * timeouts are 60 seconds, and the network interceptor rewrites every response's Cache-Control
     * to max-age=60.
     */
    private static void createOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response originalResponse = chain.proceed(request);
                    return originalResponse.newBuilder().header("Cache-Control", "max-age=" + Timeout).build();
                }
            };
            // newBuilder derives a configured copy, which replaces the plain client created above.
            client = client.newBuilder().connectTimeout(Timeout, TimeUnit.SECONDS)
                    .writeTimeout(Timeout, TimeUnit.SECONDS)
                    .readTimeout(Timeout, TimeUnit.SECONDS)
                    .addNetworkInterceptor(interceptor).build();
        }
    }

    public static void get(String url, OnHttpResponseListener l){
        // A null body makes request build a GET, since post is only called for a non-null body.
        request(url, null, l, null);
    }

    private static void postImage(String url, MyHttpParams params, OnHttpResponseListener l, ProgressRequestListener listener) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        MediaType mediaType = MediaType.parse("image/png");
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        // Each pair with key "image" holds a local file path and is sent as a part named "1" with
        // filename "1.jpg" and type image/png; all other pairs become plain text fields.
        for (int i = 0; i < params.size(); i++) {
            MyHttpParams.Pairs pair = params.get(i);
            if (pair.key.equals("image")) {//添加相应参数
                try {
                    multipartBodyBuilder.addFormDataPart("1", "1.jpg", RequestBody.create(mediaType, new File(pair.value)));
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                // A null value is written back into the caller's pair as an empty string and sent
                // as an empty field.
                if (pair.value == null){
                    pair.value = "";
                }
                multipartBodyBuilder.addFormDataPart(pair.key, pair.value);
            }
            Log.d(TAG, "request param(" + pair.key + "=" + pair.value + ")");
        }

        request(url, multipartBodyBuilder.build(), l, listener);
    }


    private static void request(String url, RequestBody body, final OnHttpResponseListener l, ProgressRequestListener listener) {
        Log.e(TAG, "request url=" + url);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        if (body != null) {
            if (listener == null) {
                requestBuilder.post(body);
            } else {
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, listener);
                requestBuilder.post(progressRequestBody);
            }
        }
        Request request = requestBuilder.build();

        // The client is created here, after the request is built, so the first call through any
        // entry point sets it up.
        createOkHttpClient();

        Call call = client.newCall(request);
        // These callbacks run on an OkHttp background thread, not on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure and a non-2xx status both report null, so listeners cannot
                // tell them apart.
                e.printStackTrace();
                l.onHttpResponseListener(null);// 请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The body is closed on failure to release the connection; on success,
                    // string() reads and closes it.
                    response.body().close();
                    l.onHttpResponseListener(null);// 请求失败
                    return;
                }
                String json = response.body().string();
                l.onHttpResponseListener(json);// 请求成功
            }
        });
    }
    public static void uploadImage(String url, MyHttpParams params, final OnHttpResponseListener l, final ProgressRequestListener progressRequestListener) {
        // A Handler built with no arguments binds to the calling thread's Looper, so uploadImage
        // must be called from a thread that has one. Both listeners then run on that thread.
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // what 0 carries the response text or null, and what 1 carries a percentage in
                // arg1. Completion is signalled by arg1 reaching 100, not by the body's own done
                // flag.
                if (msg.what == 0){
                    l.onHttpResponseListener((String)msg.obj);
                } else {
                    if (progressRequestListener != null){
                        progressRequestListener.onRequestProgress(msg.arg1, (msg.arg1 == 100));
                    }
                }
            }
        };

        postImage(url, params, new OnHttpResponseListener() {
            @Override
            public void onHttpResponseListener(String json) {
                final Message msgc = Message.obtain();
                msgc.what = 0;
                msgc.obj = json;
                handler.sendMessage(msgc);
            }
        }, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(int progress, boolean downloadDone) {
                final Message msgc = Message.obtain();
                msgc.what = 1;
                msgc.arg1 = progress;
                handler.sendMessage(msgc);
            }
        });
    }

    public interface OnHttpResponseListener{
        void onHttpResponseListener(String json);
    }


    /**
     * Wraps a request body so that each write to the network sink reports how much of it has been
     * sent, as a percentage of contentLength.
     */
    static class ProgressRequestBody extends RequestBody {

        //实际的待包装请求体
        private final RequestBody requestBody;
        //进度回调接口
        private final ProgressRequestListener progressListener;
        //包装完成的BufferedSink
        private BufferedSink bufferedSink;

        public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
            this.requestBody = requestBody;
            this.progressListener = progressListener;
        }

        private Sink sink(Sink sink){
            return new ForwardingSink(sink){
                long bytesWritten = 0L;
                long contentLength = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    if (contentLength == 0){
                        contentLength = contentLength();
                    }
                    bytesWritten += byteCount;
                    progressListener.onRequestProgress((int)(100L*bytesWritten/contentLength), bytesWritten == contentLength);
                }
            };
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The counting sink sits under the buffer, so bytes are counted as the buffer passes
            // them down. flush pushes out the last buffered bytes so that the final progress
            // report fires.
            bufferedSink = Okio.buffer(sink(sink));
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();
        }
    }

    public interface ProgressRequestListener{
        void onRequestProgress(int progress, boolean downloadDone);
    }

    /**
     * Interceptor that gzips a request body and marks the request with Content-Encoding: gzip.
     */
    static class GzipRequestInterceptor implements Interceptor{


        private RequestBody gzip(final RequestBody body){


            return new RequestBody(){

                @Override public MediaType contentType(){
                    return body.contentType();
                }

                @Override public long contentLength(){
                    // The compressed size is unknown before writing, so -1 tells OkHttp the length
                    // is unknown and the body is streamed.
                    return -1;
                }

                @Override public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink writes the gzip trailer, which completes the
                    // compressed body.
                    gzipSink.close();
                }
            };
        }


        @Override
        public Response intercept(Chain chain) throws IOException{

            Request originalRequest = chain.request();

            // Requests without a body, and ones that already declare an encoding, pass through
            // unchanged, which also prevents compressing twice.
            if(originalRequest.body() == null || originalRequest.header("Content-Encoding") != null){
                return chain.proceed(originalRequest);
            }

            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzip(originalRequest.body()))
                    .build();

            return chain.proceed(compressedRequest);
        }

    }
}
