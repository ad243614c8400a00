/*
 * Receives the WeChat SDK callback after authorization or sharing: onCreate registers an API
 * instance and hands it the launching intent, and the SDK then calls onReq or onResp on this
 * activity. onResp turns the response code into a short toast and finishes the activity on every
 * code, so the screen closes as soon as the result is handled.
 */
package com.norvenia.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 文件描述：微信授权、分享后的回调界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    public String appIdKey = "WEIXIN_SHARE_APP_ID";

    private void registerWxApi() {

        // The third argument, true, asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }


    //重启......
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerWxApi();
        // Must run after registerWxApi, because api is null until then.
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

        // Incoming requests are only logged with their transaction id.
        Log.i("neo", "onReq " + baseReq.transaction);

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("neo", "error code is " + baseResp.errCode);
        // Stays empty for codes not listed, which skips the toast below.
        String result = "";
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "认证否决";
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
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
