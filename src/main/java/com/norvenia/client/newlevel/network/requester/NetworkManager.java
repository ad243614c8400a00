/*
 * Gives the app one shared NetworkManager that owns a single Volley RequestQueue and turns each
 * send call into a requester object, built and enqueued at once. The three send methods differ in
 * the requester they create: string POST, Gson-typed POST or file upload. An exception thrown
 * while building or enqueuing is not rethrown: it goes to the caller's listener as an error with
 * code -1 and message "Exception". getInstance must first be called with a usable Context, because
 * the queue is created from it.
 */
package com.norvenia.client.newlevel.network.requester;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 网络管理类
 */

public class NetworkManager {
    private static Context appContext;

    /**
     * Only the first call's context is kept, as its application context, and later contexts are
     * ignored. A null ctx on that first call throws NullPointerException.
     */
    public static final NetworkManager getInstance(Context ctx) {
        if (appContext == null) {
            appContext = ctx.getApplicationContext();
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on first access to INSTANCE, which happens after appContext
     * is set above, so the constructor sees a context. The JVM runs that initialisation only once,
     * even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final NetworkManager INSTANCE = new NetworkManager();
    }

    private NetworkManager() {
        requestQueue = Volley.newRequestQueue(appContext);
    }

    /**
     * This initialiser runs before the constructor body, so the queue assigned there is not
     * overwritten by null.
     */
    private RequestQueue requestQueue = null;


    public void sendStringPost(String httpUrl,
                               String requestType,
                               Map<String, String> params,
                               Map<String, String> headers,
                               String contentType,
                               byte[] body,
                               boolean gzip,
                               Bundle extras,
                               boolean debug,
                               HttpCallbackListener<String> callbackListener,
                               RequestQueue queue,
                               RetryPolicy retryPolicy) {
        CustomHttpRequester<String> stringHttpRequester = null;
        try {
            stringHttpRequester = new StringHttpPostRequester(
                    httpUrl, requestType, params, headers, contentType,
                    body, gzip, queue == null ? requestQueue : queue, retryPolicy, extras, debug, callbackListener);
            stringHttpRequester.enqueue();
        } catch (Exception e) {
            if (callbackListener != null) {
                callbackListener.onError(extras, requestType, -1, "Exception", null, e);
            }
            e.printStackTrace();
        }
    }

    public <T> void sendGsonPost(String httpUrl,
                                 String requestType,
                                 Map<String, String> params,
                                 Map<String, String> headers,
                                 boolean gzip,
                                 Bundle extras,
                                 boolean debug,
                                 Type typeToken,
                                 HttpCallbackListener<T> callbackListener) {
        CustomHttpRequester<T> gsonRequester = null;
        try {
            // Always uses the shared queue, and no retry policy is passed from here.
            gsonRequester = new GsonHttpPostRequester<>(
                    httpUrl, requestType, params, headers,
                    gzip, requestQueue, extras, debug, typeToken, callbackListener);
            gsonRequester.enqueue();
        } catch (Exception e) {
            if (callbackListener != null) {
                callbackListener.onError(extras, requestType, -1, "Exception", null, e);
            }
            e.printStackTrace();
        }
    }

    public <T> void sendFileUpload(String httpUrl,
                                   String fileUploadType,
                                   Map<String, String> params,
                                   Map<String, String> headers,
                                   Map<String, String> filePaths,
                                   boolean gzip,
                                   Bundle extras,
                                   boolean debug,
                                   Type typeToken,
                                   FileUploadHttpCallbackListener<T> callbackListener) {
        CustomHttpRequester<T> fileUploadRequester = null;
        try {
            // Failures here come from construction or enqueue. The listener gets them through
            // onError, with the upload type in the request-type position.
            fileUploadRequester = new FileUploadRequester<>(
                    httpUrl, fileUploadType, params, headers, filePaths, gzip, requestQueue, extras, debug, typeToken, callbackListener);
            fileUploadRequester.enqueue();
        } catch (Exception e) {
            if (callbackListener != null) {
                callbackListener.onError(extras, fileUploadType, -1, "Exception", null, e);
            }
            e.printStackTrace();
        }
    }

}
