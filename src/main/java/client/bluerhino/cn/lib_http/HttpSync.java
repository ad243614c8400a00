/*
 * Turns a URL, params, headers and tag into a queued BRJsonRequest and converts its outcome into
 * the two callbacks of OnResponseBase. request wraps the caller's listener, requestBase builds the
 * request and adds it to the shared RequestManager queue, and cancelAllRequest cancels by the same
 * tag. Every error reaches the caller as code 1 with a text message.
 */
package client.bluerhino.cn.lib_http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RedirectError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.Map;

public class HttpSync {

    private static HttpSync INSTANCE;

    /**
     * HttpSync holds no per-call state, so one lazily created instance serves every caller.
     */
    public static HttpSync getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HttpSync();
        }
        return INSTANCE;
    }

    private void requestBase(BRJsonRequest.BRJsonObjectResponse onResponse, Response.ErrorListener errorListener, String url, Map<String, String> params, Map<String, String> headers, String tag, Context context) {
        BRJsonRequest.JsonBuilder builder = new BRJsonRequest.JsonBuilder();
        builder.setSucceedListener(onResponse);
        builder.setErrorListener(errorListener);
        builder.setUrl(url);
        builder.setHeaders(headers);
        // Null params are skipped, which leaves the builder's params null.
        if (params != null) {
            builder.setParams(params);
        }
        builder.setRequestTag(tag);
        BRJsonRequest request = builder.build();
        // The context only matters on the first call to RequestManager.getInstance, which builds
        // the queue from it.
        RequestManager.getInstance(context)
                .getRequestQueue()
                .add(request);
    }


    public void cancelAllRequest(Context context, String tag) {
        RequestManager.getInstance(context).cancelAllRequest(tag);
    }

    public void request(final OnResponseBase onResponse, String url, Map<String, String> params, Map<String, String> headers, String tag, Context context) {
        requestBase(new BRJsonRequest.BRJsonObjectResponse() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    onResponse.onSuccessRespose(s);
                } else {
                    // A null body is replaced by a fixed JSON object with code "1" and a message,
                    // so onSuccessRespose always receives text.
                    onResponse.onSuccessRespose("{\"code\":\"1\",\"data\":\"服务器没有响应\"}");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String msg;
                // BRResponseError is tested first so that errors 11 and 12 from
                // parseNetworkResponse keep their own message; the other branches pick a fixed
                // message by Volley error type.
                if (error instanceof BRResponseError) {
                    msg = ((BRResponseError) error).getMessage();
                } else if (error instanceof TimeoutError) {
                    msg = "连接超时";
                } else if (error instanceof ServerError) {
                    msg = "服务器错误";
                } else if (error instanceof NetworkError) {
                    // The no-connection message and the message for other network errors differ
                    // only by a trailing period.
                    if (error instanceof NoConnectionError) {
                        msg = "请检查你的网络.";
                    } else {
                        msg = "请检查你的网络";
                    }
                } else if (error instanceof ParseError) {
                    msg = "解析错误";
                } else if (error instanceof AuthFailureError) {
                    msg = "认证失败";
                } else if (error instanceof RedirectError){
                    msg = "网络错误_";
                } else {
                    msg = "其他错误=" + error.getMessage();
                }

                // The code is always 1, so callers can tell failures apart only by the message.
                onResponse.onErrorResponse(1, msg);
            }
        }, url, params, headers, tag, context);
    }

    public interface OnResponseBase{
        void onSuccessRespose(String data);
        void onErrorResponse(int errorCode, String errorData);
    }
}
