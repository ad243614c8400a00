/*
 * Screen that asks once, on creation, for the user's share info, fills the title and content from
 * the parsed result and only then enables the share button. Tapping the button opens a
 * ShareForDiacountContentPopwindow built from that info. Activity results are handed to the latest
 * popup. On destroy the popup is dismissed and the requests made under TAG are cancelled.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ShareForDiacountContentPopwindow;
import com.norvenia.client.utils.CommonUtils;

/**
 * 分享有礼：读取用户的推荐分享信息并分享出去
 */
public class ShareActivity extends FastActivity implements View.OnClickListener {

    /**
     * Tags the share-info request made in onCreate so that onDestroy can cancel it by the same
     * value.
     */
    private static final String TAG = ShareActivity.class.getSimpleName();

    private TextView tvShareTitle;
    private TextView tvShareContent;
    private Button btnShare;

    private ShareInfoData shareInfo;
    private ShareForDiacountContentPopwindow sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((TextView) findViewById(R.id.common_title)).setText("分享");
        tvShareTitle = (TextView) findViewById(R.id.tv_share_title);
        tvShareContent = (TextView) findViewById(R.id.tv_share_content);
        btnShare = (Button) findViewById(R.id.btn_share);
        findViewById(R.id.back_barbutton).setOnClickListener(this);
        btnShare.setOnClickListener(this);
        // Stays disabled until a non-null ShareInfoData arrives, so the popup is never built
        // without data; after an error response it stays disabled.
        btnShare.setEnabled(false);
        RequestController.getInstance().requestUserShareInfo(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                shareInfo = new JsonHelp<>(ShareInfoData.class).getItem(response);
                // When getItem returns null, the texts stay empty and the button stays disabled.
                if (shareInfo != null) {
                    tvShareTitle.setText(shareInfo.getOp_title());
                    tvShareContent.setText(shareInfo.getShare_content());
                    btnShare.setEnabled(true);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                CommonUtils.showToast(errorMessage);
            }
        }, new RequestParams(), TAG);
    }

    @Override
    public void onClick(View view) {
        // Only the back bar button and btnShare carry this listener. The null check keeps a tap
        // from building the popup before the info has arrived.
        if (view.getId() == R.id.back_barbutton) {
            finish();
        } else if (shareInfo != null) {
            // Each tap makes a new popup and overwrites the field, so onActivityResult and
            // onDestroy only reach the latest one.
            sharePopup = new ShareForDiacountContentPopwindow(this, shareInfo);
            sharePopup.showAtLocation(btnShare, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // sharePopup is null until the share button has been tapped once.
        if (sharePopup != null) {
            sharePopup.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        // Cancels what onCreate requested under TAG, before the superclass tears the activity
        // down.
        RequestController.getInstance().cancelAllRequests(TAG);
        super.onDestroy();
    }
}
