/*
 * Receives WeChat Pay results. The SDK delivers the result intent either at creation or, if this
 * activity is reused, through onNewIntent; both paths pass it to handleIntent with this as the
 * handler. onResp acts only on payment responses. On success it posts a WeixinPayEvent on the
 * default EventBus so other components can react, then shows a toast and finishes.
 */
package com.norvenia.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import client.bluerhino.cn.lib_pay.pay_weixin.Constants;

import com.norvenia.client.eventbusmode.WeixinPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：微信支付的回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the newest result, since onNewIntent does not
		// replace it by itself.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

    }

	@Override
	public void onResp(BaseResp resp) {
		// Other response types are ignored and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			// Empty for unlisted codes, so no toast is shown.
			String result = "";
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					// Posted before finish; only success notifies subscribers.
					EventBus.getDefault().post(new WeixinPayEvent());
					result = "支付成功";
					finish();
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = "取消支付";
					finish();
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = "认证否决";
					finish();
					break;
				default:
					finish();
					break;

			}

			if(!TextUtils.isEmpty(result)) {
				Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
			}

		}
	}

}
