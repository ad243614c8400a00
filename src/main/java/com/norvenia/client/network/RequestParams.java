/*
 * Builds the string-to-string map that RequestController sends with each request. The constructor
 * pre-fills it with session, version, device, channel and city fields, so callers only add
 * endpoint-specific keys. Because it is a HashMap, a later put with the same key replaces a
 * default.
 */
package com.norvenia.client.network;

import android.text.TextUtils;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.utils.ChannelUtil;
import com.norvenia.client.utils.CommonUtils;
import com.lib_rsa.RsaMain;

import java.util.HashMap;

/**
 * @category 封装网络请求参数
 */
public class RequestParams extends HashMap<String, String> {
	public RequestParams() {
		// 设置默认附加请求参数
		super();

		// session_id is added only when the stored token is non-empty, so requests made before
		// login carry no session key at all.
		if(!TextUtils.isEmpty(new StorageUserLoginInfo().getToken()))
		{
		     put("session_id",new StorageUserLoginInfo().getToken());
		}

		// Every default after session_id sits in one try. If any lookup throws, the keys already
		// put stay and the rest are skipped; for example, a failure in getDeviceId leaves only
		// session_id and fr.
		try {
			// With version code 57 this is "android_c_57". appversion below carries the same code
			// as "57".
			put("fr", "android_c_" + CommonUtils.getVersionCode());

			put("deviceid", CommonUtils.getDeviceId());
			put("macAddress", CommonUtils.getMacAddress());
			putInt("appversion", CommonUtils.getVersionCode());
			put("uniqueId", ApplicationController.getInstance().getSessionId());
			put("dvkey", RsaMain.getDeviceKey(ApplicationController.getInstance().getApplicationContext()));
			// from_detail is added only when a channel is available.
			if (!TextUtils.isEmpty(ChannelUtil.getChannel(ApplicationController.getInstance()))) {
				put("from_detail", ChannelUtil.getChannel(ApplicationController.getInstance()));
			}

			// cityCode comes from the cached city attribute config and is absent until that config
			// has been stored.
			CityAttributeBean  cityAttributeBean=(CityAttributeBean) ConfigUtils.getInstance(ApplicationController.getInstance()).get(ConfigEnum.CITY_ATTRIBUTE);
			if(cityAttributeBean!=null){
				put("cityCode",cityAttributeBean.getSetting().getCode());
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Stores the value as its decimal string, for example 3 as "3". As with HashMap.put, it
	 * returns the previous value for the key or null.
	 */
	public String putInt(String key, int value) {
		return super.put(key, String.valueOf(value));
	}

	public String putFloat(String key, float value) {
		return super.put(key, String.valueOf(value));
	}

	public String putDouble(String key, double value) {
		return super.put(key, String.valueOf(value));
	}

}
