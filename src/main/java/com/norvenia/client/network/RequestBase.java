/*
 * Sends a request through HttpSync with a PhoneAgent header and turns the server's JSON envelope
 * into callbacks on RequestBaseOnResponse. A code of 0 passes the "data" field as text to
 * onSuccessRespose. Code 300 reports the error, opens the verification-code login screen and may
 * finish the calling Activity. Any other code, or a body that cannot be parsed, ends in
 * onErrorResponse. Requests and responses are logged and, when a listener has been set, also
 * forwarded to it.
 */
package com.norvenia.client.network;

import android.app.Activity;
import android.content.Context;

import client.bluerhino.cn.lib_http.HttpSync;
import client.bluerhino.cn.lib_http.PhoneAgent;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.ui.view.FloatView;
import com.norvenia.client.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBase {

    private static final String logTag = "HttpSync";

    /**
     * Shared by every request. It receives request and response text only while it is non-null.
     */
    public static FloatView.OnGetRequestInfoListener requestInfoListener;


    /**
     * 请求结果回调接口
     */
    public interface RequestBaseOnResponse {
        /**
         * Receives the envelope's "data" value as a string, not the whole response body.
         */
        public void onSuccessRespose(String result);

        /**
         * errorCode is the server's code, the transport's code, or 0 for a local envelope or parse
         * failure.
         */
        public void onErrorResponse(int errorCode, String errorMessage);
    }

    /**
     * @param context
     * @param callback  请求回调接口
     * @param url       请求地址
     * @param params    请求参数
     * @param jsonbody  请求体
     */
    public static void request(final Context context,
                                final RequestBaseOnResponse callback, final String url,
                                final RequestParams params, final String jsonbody) {


        // Logs before sending, so the listener sees the request even if the call later fails.
        logRequest(url, params);
        HttpSync.getInstance().request(new HttpSync.OnResponseBase() {
            @Override
            public void onSuccessRespose(String response) {
                logResponse(url, response);
                // Drops the callback when the calling Activity is finishing, so the UI is not
                // touched after it closes. A non-Activity context always gets the callback.
                if (context instanceof Activity) {
                    Activity content = (Activity) context;
                    if (content != null && content.isFinishing())
                        return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        // Only code 0 counts as success. Code 0 with no "data" key is still
                        // reported as an error.
                        if (0 == code) {
                            if (jsonObject.has("data")) {
                                String mResult = jsonObject.getString("data");
                                if (mResult == null) {
                                    callback.onErrorResponse(0, "data is null");
                                } else {
                                    callback.onSuccessRespose(mResult);
                                }
                            } else {
                                callback.onErrorResponse(0, "need data key");
                            }
                        } else if (300 == code) {
                            // 登录失效：跳转登录页
                            String errorMsg = "无效登陆";
                            if (jsonObject.has("msg")) {
                                errorMsg = jsonObject.getString("msg");
                            }
                            // The caller is told about the error before the login screen starts.
                            // MainActivity and AddressActivity stay open, while any other Activity
                            // is finished.
                            callback.onErrorResponse(code, errorMsg);
                            LoginByVerificationCodeActivity.start(context);
                            if (context instanceof Activity) {
                            	Activity phoneActivity = (Activity) context;
                            	if(!(phoneActivity instanceof MainActivity) && !(phoneActivity instanceof AddressActivity))
                            		phoneActivity.finish();
                            }
                        } else {
                            // The server's message is used when present. Otherwise a fixed text is
                            // sent with the same code.
                            if (jsonObject.has("msg")) {
                                String mErrorMsg = jsonObject.getString("msg");
                                callback.onErrorResponse(code, mErrorMsg);
                            } else {
                                callback.onErrorResponse(code, "need msg key");
                            }
                        }
                    } else {
                        callback.onErrorResponse(0, "need code key");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON ends here with code 0.
                    callback.onErrorResponse(0, "string 2 json error");
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                // Same finishing-Activity guard as the success path, applied to transport errors.
                if (context instanceof Activity) {
                    Activity content = (Activity) context;
                    if (content != null && content.isFinishing())
                        return;
                }
                LogUtils.log(logTag, "volley onErrorResponse:" + errorMessage);
                callback.onErrorResponse(errorCode, errorMessage);

            }
        }, url, params, buildHeaders(), jsonbody, ApplicationController.getInstance());


    }


    /**
     * A fresh map on each call, holding only the PhoneAgent header built from the application
     * context.
     */
    private static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("PhoneAgent", PhoneAgent.getPhoneAgent(ApplicationController.getInstance()));
        return headers;

    }

    private static void logRequest(String url, RequestParams params) {
        LogUtils.log(logTag, "url:" + url);
        if (params != null) {
            StringBuilder builder = new StringBuilder();
            Set<Map.Entry<String, String>> entryList = params.entrySet();
            for (Map.Entry<String, String> entry : entryList) {
                // Each pair is written as key=value&, so the joined string keeps a trailing "&".
                // For example, {a=1} gives "a=1&".
                builder.append(entry.getKey() + "=" + entry.getValue() + "&");
            }
            if (requestInfoListener != null)
                requestInfoListener.getRequestInfo(url, builder.toString());
            LogUtils.log(logTag, "params:" + builder.toString());
        }
        // Builds the headers again just for logging. They match the ones request passes to
        // HttpSync.
        Map<String, String> headers = buildHeaders();
        if (headers != null) {
            StringBuilder builder = new StringBuilder();
            Set<Map.Entry<String, String>> entryList = headers.entrySet();
            for (Map.Entry<String, String> entry : entryList) {
                builder.append(entry.getKey() + "=" + entry.getValue() + "&");
            }
            LogUtils.log(logTag, "header:" + builder.toString());
        }
    }

    // 响应过长时按3000字符分段输出
    private static void logResponse(String url, String response) {
        if (requestInfoListener != null)
            requestInfoListener.getResponseInfo(url, response);
        // A response of exactly 3000 characters or fewer is logged in one line.
        if (response.length() > 3000) {
            int length = response.length();
            // Example with 7000 characters: count is 2, and the pieces are 0–3000 (with the url
            // prefix), 3000–6000, and then 6000–7000, where the loop breaks.
            int count = length / 3000;
            for (int i = 0; i <= count; ++i) {
                int start = i * 3000;
                int end = start + 3000;
                if (start == 0) {
                    LogUtils.log(logTag, "onSuccessRespose:(" + url + ")"
                            + response.substring(start, end));
                } else if (length > end) {
                    LogUtils.log(logTag,
                            response.substring(start, end));
                } else {
                    LogUtils.log(logTag,
                            response.substring(start, length));
                    break;
                }
            }

        } else {
            LogUtils.log(logTag, "onSuccessRespose:(" + url + ")" + response);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding.
     */
    public static void setOnGetRequestInfoListener(FloatView.OnGetRequestInfoListener requestInfoListener) {
        RequestBase.requestInfoListener = requestInfoListener;
    }
}
