/*
 * Sends a POST through Volley and delivers the response body as a String. enqueue builds an
 * anonymous StringRequest whose overrides read the url, params, headers, flags, listeners and
 * queue inherited from CustomHttpRequester. Those values must therefore be set by the constructor
 * before enqueue runs. A caller-supplied body and content type replace Volley's form encoding of
 * the params when present.
 */
package com.norvenia.client.newlevel.network.requester;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.norvenia.client.utils.LogUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Volley String Post请求。
 */
public class StringHttpPostRequester extends CustomHttpRequester<String> {

    private String contentType;
    private byte[] body;

    public StringHttpPostRequester(String baseUrl,
                                   String requestType,
                                   Map<String, String> params,
                                   Map<String, String> headers,
                                   String contentType,
                                   byte[] body,
                                   boolean gzip,
                                   RequestQueue requestQueue,
                                   RetryPolicy retryPolicy,
                                   Bundle extras,
                                   boolean debug,
                                   HttpCallbackListener<String> callbackListener) throws Exception {
        super(baseUrl, requestType, params, headers, gzip, requestQueue, retryPolicy, extras, debug, callbackListener);
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public void enqueue() {
        final Request<String> request = new StringRequest(Request.Method.POST, httpUrl, successListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return logParams(params);
            }

            @Override
            public Map<String, String> getHeaders() {
                return buildHeaders(headers, gzip);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // A null or empty body falls back to Volley's own body built from getParams. A
                // non-empty one is sent as is, and getParams then does not shape the body.
                if (body == null || body.length == 0) {
                    return super.getBody();
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Null or empty keeps Volley's default content type, which matches the
                // form-encoded fallback body.
                if (TextUtils.isEmpty(contentType)){
                    return super.getBodyContentType();
                }
                return contentType;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String responseBody;
                try {
                    // A decoding IOException reaches errorListener as a ParseError instead of a
                    // success.
                    responseBody = decodeResponseBody(response);
                } catch (IOException e) {
                    e.printStackTrace();
                    return Response.error(new ParseError(response));
                }
                if (debug) {
                    LogUtils.log(requestType, "Result:\n" + responseBody);
                }
                // An empty decoded body lets StringRequest parse the raw bytes itself, using the
                // charset from the response headers.
                if (!TextUtils.isEmpty(responseBody)) {
                    return Response.success(responseBody, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    return super.parseNetworkResponse(response);
                }
            }
        };
        // A null retryPolicy falls back to the inherited defaultRetryPolicy. Each enqueue call
        // builds and adds a new request.
        request.setRetryPolicy(retryPolicy == null ? defaultRetryPolicy : retryPolicy);
        requestQueue.add(request);
    }
}
