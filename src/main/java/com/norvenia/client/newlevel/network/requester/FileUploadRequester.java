/*
 * Sends a multipart POST through the shared requester plumbing and decodes the reply with Gson
 * into responseType. enqueue builds a MultiPartRequest whose headers come from buildHeaders. It
 * adds each plain parameter as text and each multiParams entry as a file path. It attaches upload
 * progress when the callback is a FileUploadHttpCallbackCodeFilter, then queues the request with
 * the single-attempt default policy. Parse results reach the base class's successListener or
 * errorListener.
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
import com.norvenia.client.newlevel.network.FileUploadHttpCallbackCodeFilter;
import com.norvenia.client.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class FileUploadRequester<T> extends  CustomHttpRequester {
	private final Gson gson = new Gson();
	/**
	 * Matches the -2 code that errorListener sends for a GsonParseError.
	 */
	public static final int PARSE_ERROR_CODE = -2;
	private Type responseType;
	private Map<String, String> multiPartParams;

	public FileUploadRequester(String httpUrl, String requestType,
			Map<String, String> params, Map<String, String> multiParams,Map<String, String> headers,
			boolean gzip, RequestQueue requestQueue, Bundle bundle,
			boolean debug, Type responseType, FileUploadHttpCallbackListener<T> callback) throws Exception {
		super(httpUrl, requestType, params, headers, gzip, requestQueue, null,
				bundle, debug, callback);
		this.responseType = responseType;
		this.multiPartParams = multiParams;
	}

	@Override
	public void enqueue() {
		MultiPartRequest multiPartRequest = new MultiPartRequest<T>(Request.Method.POST,
				httpUrl, successListener, errorListener){
		    @Override
		    public Map<String, String> getHeaders() {
		        return buildHeaders(headers, gzip);
		    }
		    
		    @Override
		    protected Response<T> parseNetworkResponse(NetworkResponse response) {
		    	String parsed = null;
		    	try {
		    		parsed = decodeResponseBody(response);
		    		if (debug) {
		    			LogUtils.log(requestType, parsed);
		    		}

		    		// An empty body becomes a plain ParseError, which errorListener reports with
		    		// the parse message and its own code, not -2.
		    		if (!TextUtils.isEmpty(parsed)) {
		    			return Response.success(
		    					gson.fromJson(parsed, responseType),
		    					HttpHeaderParser.parseCacheHeaders(response));
		    		}
		    		return Response.error(		    				
		    				new ParseError(response));
		    	} catch (JsonSyntaxException e) {
		    		e.printStackTrace();
		    		// Carries the raw text so that the -2 error can hand it to the callback for a
		    		// second parse.
		    		return Response.error( new GsonParseError(response,parsed));
		    	} catch (IOException e) {
		    		e.printStackTrace();
		    		return Response.error(		    			
		    				new ParseError(response));
		    	}
		    }		
		};
		if (params != null && !params.isEmpty()) {
	        Set<String> keyset = params.keySet();
	        for (String key : keyset) {
	        	multiPartRequest.addTextParam(key, (String) params.get(key));
			}
        }
		
		if (multiPartParams != null && !multiPartParams.isEmpty()) {
			Set<String> keyset = multiPartParams.keySet();
			for (String key : keyset) {
				multiPartRequest.addFilePath(key, multiPartParams.get(key));
			}
		}
		// Only that filter type receives progress; any other FileUploadHttpCallbackListener gets
		// none from here.
		if (callback!=null&&callback instanceof FileUploadHttpCallbackCodeFilter) {
			multiPartRequest.setUploadListener(((FileUploadHttpCallbackCodeFilter)callback));
		}
		
		multiPartRequest.setRetryPolicy(defaultRetryPolicy);
		this.requestQueue.add(multiPartRequest);

	}

}
