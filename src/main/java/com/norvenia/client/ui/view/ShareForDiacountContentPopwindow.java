/*
 * Popup built from a ShareInfoData's ShareModule, offering WeChat chat, WeChat moments and cancel,
 * and any of the three taps closes it. A share tap creates a WeChat API object for the configured
 * app id and shows a toast if WeChat is not installed. Otherwise it registers the app and sends
 * the module's url, title and content as a web-page message to the chosen scene.
 */
package com.norvenia.client.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import client.bluerhino.cn.lib_pay.pay_weixin.Constants;

import com.norvenia.client.R;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.utils.CommonUtils;
import com.talririx.bean.ShareModule;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Share targets for a ShareInfoData: WeChat chat or WeChat moments, as a web page link.
 */
public class ShareForDiacountContentPopwindow extends PopupWindow implements View.OnClickListener {

	private final Activity activity;
	private final ShareModule shareModule;

	public ShareForDiacountContentPopwindow(Activity activity, ShareInfoData info) {
		super(activity);
		this.activity = activity;
		// Only the module is kept; the ShareInfoData itself is not stored.
		this.shareModule = info.getShareModule();
		View view = View.inflate(activity, R.layout.popwindow_share_content, null);
		view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
		view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
		view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background set and focus enabled, the popup takes key input and can be closed
		// from outside it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_share_wechat) {
			shareToWeChat(SendMessageToWX.Req.WXSceneSession);
		} else if (id == R.id.tv_share_moments) {
			shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
		}
		// Reached for every button, cancel included, so the popup closes whether or not a share
		// was sent.
		dismiss();
	}

	private void shareToWeChat(int scene) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID, true);
		// Stops before registering or building the message when the WeChat app is missing.
		if (!api.isWXAppInstalled()) {
			CommonUtils.showToast("请先安装微信客户端");
			return;
		}
		api.registerApp(Constants.APP_ID);
		WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareModule.url));
		message.title = shareModule.title;
		message.description = shareModule.content;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The millisecond time makes each request's transaction string distinct from earlier ones.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene;
		// WeChat answers through WXEntryActivity.
		api.sendReq(req);
	}

	/**
	 * Hosts forward their results here. WeChat reports through WXEntryActivity instead, so no
	 * result concerns this popup.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
