/*
 * A Volley ParseError that also keeps the undecoded response text, so an error listener can
 * forward what Gson could not parse.
 */
package com.norvenia.client.newlevel.network.requester;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;

public class GsonParseError extends ParseError {
	private String body;
	public String getBody() {
		return body;
	}
	public GsonParseError() {
		super();
	}
	public GsonParseError(NetworkResponse response) {
		super(response);
	}
	public void setBody(String body) {
		this.body = body;
	}
	public GsonParseError(Throwable cause) {
		super(cause);
	}
	public GsonParseError(NetworkResponse response,String body) {
		super(response);
		setBody(body);
	}
	
	
	
}
