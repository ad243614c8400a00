/*
 * Sends a form POST and decodes the response text with Gson into responseType. enqueue makes an
 * anonymous Volley Request that takes headers from buildHeaders and form fields from params. It
 * sends parsed results to the base successListener through deliverResponse and failures to
 * errorListener. Parsing decompresses gzip bodies through decodeResponseBody. Malformed JSON
 * yields a GsonParseError with the text, while an empty body or a read failure yields a plain
 * ParseError.
 */
package com.norvenia.client.newlevel.network.requester;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.norvenia.client.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 基于Gson的Post请求
 */
public class GsonHttpPostRequester<T> extends CustomHttpRequester{
    private final Gson gson = new Gson();
    private Type responseType;
    public static final int PARSE_ERROR_CODE = -2;// 自定义的Json解析错误
    public static final String ERROR_BEAN_TAG = "ErrorBean"; // 自定义的Error请求体

    /**
     * 构造POST请求对象
     *
     * @throws Exception 请求参数不正确时将抛出异常。
     */
    public GsonHttpPostRequester(String httpUrl, String requestType,
                                 Map<String, String> params, Map<String, String> headers,
                                 boolean gzip, RequestQueue requestQueue, Bundle bundle,
                                 boolean debug, Type responseType, HttpCallbackListener<T> callback) throws Exception {
        super(httpUrl, requestType, params, headers, gzip, requestQueue, null, bundle, debug, callback);
        this.responseType = responseType;
    }

    @Override
    public void enqueue() {
        // Only the error listener goes to the constructor; success is delivered by the
        // deliverResponse override.
        Request<T> gsonRequest = new Request<T>(Request.Method.POST,
                httpUrl, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return buildHeaders(headers, gzip);
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these into the POST body; a null map sends no fields.
                return logParams(params);
            }

            @Override
            protected void deliverResponse(T response) {
                successListener.onResponse(response);
            }

            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                String parsed = null;
                try {
                    parsed = decodeResponseBody(response);

                    if (debug) {
                        LogUtils.log(requestType, parsed);
                    }

                    if (!TextUtils.isEmpty(parsed)) {
                        // Gson maps the text onto responseType; a JSON syntax fault is thrown and
                        // caught below.
                        return Response.success(
                                gson.fromJson(parsed, responseType),
                                HttpHeaderParser.parseCacheHeaders(response));

                    }
                    return Response
                            .error(new ParseError(response));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return Response.error(new GsonParseError(response, parsed));
                } catch (IOException e) {
                    e.printStackTrace();
                    return Response.error(new ParseError(response));
                }


            }
        };
        // One attempt with a ten-second timeout; a timeout reaches errorListener as a network
        // message with code 0.
        gsonRequest.setRetryPolicy(defaultRetryPolicy);

        this.requestQueue.add(gsonRequest);
    }
}
