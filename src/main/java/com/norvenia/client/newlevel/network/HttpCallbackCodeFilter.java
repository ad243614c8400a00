/*
 * Wraps a caller's listener and decides success from the server's result code rather than from the
 * transport. A bean with code 0 is passed on as a success, and its st value may refresh a stored
 * time offset. Any other code becomes an error, and CodeUtils then gets the code and message. An
 * error with code -2 holds raw text that failed the typed parse, so it is parsed again as the base
 * bean to recover the code. This class sends onFinished to the wrapped listener itself.
 */
package com.norvenia.client.newlevel.network;

import android.content.Context;
import android.os.Bundle;

import com.norvenia.client.newlevel.beans.JsonResultBaseBean;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HttpCallbackCodeFilter<T extends JsonResultBaseBean> implements
		HttpCallbackListener<T> {
	private HttpCallbackListener<T> listener;
	private Context context;

	public HttpCallbackCodeFilter(Context context,
			HttpCallbackListener<T> listener) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onSuccess(Bundle bundle, String requestAction, T bean) {
		if (isSuccessCode(bean.getCode())) {
			// Example: st 20000 with a device clock of 50000 seconds stores "30000"; an st of
			// 10000 or less leaves the stored value as it was.
			long difTime = bean.getSt();
			if (difTime > 10000) {
				long systemTime = System.currentTimeMillis() / 1000;
				long time = systemTime - difTime;
				ConfigUtils.getInstance(context).put(
						ConfigEnum.DIFERENCETIME, "" + time);
			}
			listener.onSuccess(bundle, requestAction, bean);
			listener.onFinished(bundle, requestAction, true);
		} else {
			listener.onError(bundle, requestAction, bean.getCode(),
					bean.getMsg(), null, null);
			listener.onFinished(bundle, requestAction, false);
			// Runs only after the listener has already heard onError and onFinished.
			new CodeUtils(context).handleResponseCode(bean.getCode(),
					bean.getMsg());

		}

	}

	private JsonResultBaseBean parseBean(String json) {
		JsonResultBaseBean jsonResultBaseBean = null;
		if (json != null && !json.equals("")) {
			Gson gson = new Gson();
			Type type = new TypeToken<JsonResultBaseBean>() {
			}.getType();
			jsonResultBaseBean = gson.fromJson(json, type);
		}
		return jsonResultBaseBean;
	}

	@Override
	public void onError(Bundle bundle, String requestAction, int code,
			String msg, final String body, final Exception e) {
		// -2: the response could not be parsed into the expected type, msg holds the raw response
		if (code == -2) {
			try {
				// Gson throws on malformed text, and the catch below turns that back into a -2
				// error.
				JsonResultBaseBean jsonResultBaseBean = parseBean(msg);
				if (jsonResultBaseBean != null) {
					if (isSuccessCode(jsonResultBaseBean.getCode())) { // code is OK
						// The typed bean never existed, so this success carries null; listeners
						// must accept a null bean.
						listener.onSuccess(bundle, requestAction, null);
						listener.onFinished(bundle, requestAction, true);
					} else {
						listener.onError(bundle, requestAction,
								jsonResultBaseBean.getCode(),
								jsonResultBaseBean.getMsg(), msg, null);
						listener.onFinished(bundle, requestAction, false);
						new CodeUtils(context).handleResponseCode(
								jsonResultBaseBean.getCode(),
								jsonResultBaseBean.getMsg());
					}
				} else {
					listener.onError(bundle, requestAction, -2, msg, msg, e);
					listener.onFinished(bundle, requestAction, false);
				}
			} catch (Exception ej) {
				ej.printStackTrace();
				listener.onError(bundle, requestAction,
						-2, msg,
						msg, e);
				listener.onFinished(bundle, requestAction, false);

			}

		} else {
			// Other codes pass through, with msg also sent as body in place of the incoming body.
			listener.onError(bundle, requestAction, code, msg, msg, e);
			listener.onFinished(bundle, requestAction, false);
		}

	}

	@Override
	public void onFinished(Bundle bundle, String requestAction, boolean success) {

	}

	private boolean isSuccessCode(int code) {
		if (code == 0) {
			return true;
		}
		return false;
	}

}
