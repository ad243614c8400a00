/*
 * Process-wide owner of the single Volley RequestQueue, created from the first Context passed to
 * getInstance and started at once. The queue caches responses on disk under the app cache
 * directory and sends requests through OkHttpStack.
 */
package client.bluerhino.cn.lib_http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public final class RequestManager {

    private static final String DEFAULT_CACHE_DIR = "BlueRhinoClient";
    private final RequestQueue mRequestQueue;
    private static RequestManager INSTANCE;

    private RequestManager(final Context context) {

        mRequestQueue = newRequestQueue(context);
    }

    /**
     * Once the instance exists, later Context arguments are ignored; only the first is used, and
     * the constructor does not keep it.
     */
    public static RequestManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RequestManager(context);
        }
        return INSTANCE;
    }

    private RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);

        BasicNetwork network = null;
        network = new BasicNetwork(new OkHttpStack());

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // start() launches Volley's cache and network dispatcher threads, so requests added
        // through HttpSync run without further setup.
        queue.start();
        return queue;
    }

    public void cancelAllRequest(String tag) {
        // Cancels each queued or running request whose tag equals the given one, and Volley then
        // skips delivering their responses.
        mRequestQueue.cancelAll(tag);
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
