/*
 * Holds the shared state and plumbing for one HTTP request sent through a Volley queue. The
 * constructor stores its arguments, rejects a missing URL, action or queue, and logs when debug is
 * on. Subclasses build the concrete Volley request in enqueue, using buildHeaders,
 * decodeResponseBody and the two listeners here. Those listeners turn Volley's outcome into
 * HttpCallbackListener calls. A GsonParseError becomes code -2 with the raw text. Any other error
 * becomes the HTTP status, or 0 when no response arrived, plus a fixed message.
 */
package com.norvenia.client.newlevel.network.requester;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.norvenia.client.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 自定义的Http请求方式
 * 
 * 在volley回调中统一调用 HttpCallbackListener 的 onSuccess、onError 和 onFinished。
 */
public abstract class CustomHttpRequester<T> {
	protected final String httpUrl;
	protected final String requestType;
	protected final Map<String, String> params;
	protected final boolean gzip;
	protected final RequestQueue requestQueue;
	protected final Map<String, String> headers;
	protected final RetryPolicy retryPolicy;
	protected final boolean debug;
	protected final HttpCallbackListener<T> callback;
	protected final Bundle bundle;

	/**
	 * Ten-second timeout, zero retries and backoff 1.0, so each request gets one attempt.
	 * DEFAULT_TIMEOUT_MS is a static constant, set before this instance field even though it
	 * appears below it.
	 */
	protected final DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
			DEFAULT_TIMEOUT_MS, 0, 1.0F);

	private static final int DEFAULT_TIMEOUT_MS = 10000;

	protected Response.Listener<T> successListener = new Response.Listener<T>() {

		@Override
		public void onResponse(T response) {
			if (callback != null) {
				callback.onSuccess(bundle, requestType, response);
				callback.onFinished(bundle, CustomHttpRequester.this.requestType, true);
			}
		}

	};

	protected Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			if (callback != null) {
				// Must come before the other checks because GsonParseError is a ParseError and
				// would otherwise get the generic parse message. Its body lets
				// HttpCallbackCodeFilter read the result code.
				if (error instanceof GsonParseError) {
					String body = ((GsonParseError) error).getBody();
					callback.onError(bundle, CustomHttpRequester.this.requestType, -2,
							body, body, null);
					callback.onFinished(bundle, CustomHttpRequester.this.requestType, false);
				} else {

					try {
						NetworkResponse networkResponse = error.networkResponse;
						int errorCode = 0;

						if (networkResponse != null) {
							errorCode = networkResponse.statusCode;


						}
						// Example: a TimeoutError with no response gives code 0 and the network
						// message; a ServerError with status 500 gives code 500, the server
						// message and the decoded body.
						String message = "未知错误";
						if (error instanceof ServerError) {
							message = "服务器错误";
						} else if (error instanceof TimeoutError
								|| error instanceof NetworkError) {
							message = "您的网络连接不畅，请检查网络";
						} else if (error instanceof ParseError) {
							message = "内容解析错误";
						}

						if (networkResponse == null) {
							callback.onError(bundle, CustomHttpRequester.this.requestType, errorCode,
									message, null, null);
						} else {
							String body = null;
							try {
								// A decode failure leaves body null but still reports the error.
								body = decodeResponseBody(networkResponse);
							} catch (IOException e) {
								e.printStackTrace();
							}
							callback.onError(bundle, CustomHttpRequester.this.requestType,
									errorCode, message, body, null);
						}
						callback.onFinished(bundle, CustomHttpRequester.this.requestType, false);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}
	};

	public CustomHttpRequester(String httpUrl, String requestType,
			Map<String, String> params, Map<String, String> headers,
			boolean gzip, RequestQueue requestQueue, RetryPolicy retryPolicy,
			Bundle bundle, boolean debug, HttpCallbackListener<T> callback)
			throws Exception {
		this.bundle = bundle;
		this.httpUrl = httpUrl;
		this.requestType = requestType;
		this.params = params;
		this.headers = headers;
		this.gzip = gzip;
		this.requestQueue = requestQueue;
		this.retryPolicy = retryPolicy;
		this.debug = debug;
		this.callback = callback;
		// Runs after every field is set because it reads them; on failure the constructor throws
		// and nothing is logged.
		validateArguments();
		logRequest();
	}

	/**
	 * 发送请求
	 */
	public abstract void enqueue();

	protected Map<String, String> buildHeaders(Map<String, String> headers,
			boolean gzip) {
		// Builds a fresh map on each call, leaving the caller's map unchanged. Caller headers are
		// copied after the gzip one, so a caller's own Accept-Encoding replaces it.
		Map<String, String> newHeaders = new HashMap<>();
		if (gzip) {
			newHeaders.put("Accept-Encoding", "gzip,deflate");
		}
		if (headers != null) {
			newHeaders.putAll(headers);
		}
		logMap(newHeaders, "Headers:");
		return newHeaders;
	}

	/**
	 * 验证请求参数
	 * 
	 * @throws Exception
	 */
	protected void validateArguments() throws Exception {
		if (TextUtils.isEmpty(httpUrl)) {
			throw new Exception("Http Url is empty");
		}
		if (TextUtils.isEmpty(requestType)) {
			throw new Exception("Request type is empty");
		}
		if (requestQueue == null) {
			throw new Exception("Request queue is null");
		}
	}
	protected Map<String, String> logParams(Map<String, String> params) {
		logMap(params, "Headers:");
		return params;
	}
	protected String decodeResponseBody(NetworkResponse response) throws IOException {
		Map<String, String> headers = response.headers;
		logMap(headers, "Response headers:");
		String gzip = headers.get("Content-Encoding");
		String body;
		// Matches case-insensitively and anywhere in the header, so GZIP also decompresses; other
		// encodings are read as raw bytes.
		if (!TextUtils.isEmpty(gzip) && gzip.toLowerCase().contains("gzip")) {
			ByteArrayBuffer baf = new ByteArrayBuffer(4096);
			GZIPInputStream gzipInputStream = new GZIPInputStream(
					new ByteArrayInputStream(response.data));
			try {
				byte[] buffer = new byte[4096];
				int length = 0;
				// Reads 4096 bytes at a time into a growing buffer until the stream returns -1;
				// the finally closes the stream even when reading throws.
				while ((length = gzipInputStream.read(buffer)) != -1) {
					baf.append(buffer, 0, length);
				}
			} finally {
				gzipInputStream.close();
			}
			body = new String(baf.toByteArray(),
					HttpHeaderParser.parseCharset(response.headers));
		} else {
			body = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
		}
		return body;

	}

	protected void logRequest() {
		if (debug) {
			LogUtils.log(requestType, "httpUrl:\n\t" + httpUrl
					+ "\n" + "------------------------------------------"
					+ "\n" + "request gzip:" + gzip + "\n");

		}
	}
	protected void logMap(Map<String, String> map, String message) {
		// Each entry goes on its own tab-indented line.
		if (debug && map != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(message).append("\n");
			for (String key : map.keySet()) {
				builder.append("\t").append(key).append(" = ")
						.append(map.get(key)).append("\n");
			}
			builder.append("------------------------------------------")
					.append("\n");
			LogUtils.log(requestType, builder.toString());
		}
	}

}
