/*
 * Hosts the online service page in a WebView built in code and placed in the frame, with
 * JavaScript and DOM storage on and a progress bar tied to page loading. The back button walks the
 * page history before leaving, and onDestroy detaches and destroys the view.
 */
package com.norvenia.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.network.BRURL;
import com.norvenia.client.ui.base.FastActivity;

/**
 * 人工客服：在线客服 H5 页面
 */
public class CustomerPersonServiceActivity extends FastActivity {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.h5_progress)
    ProgressBar mH5Progress;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_person_service);
        mTvTitle.setText("人工客服");
        // Built on the application context so the page cannot leak the activity.
        webView = new WebView(getApplicationContext());
        frameLayout.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mH5Progress.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less, e.g. 40 after
                // following a link.
                mH5Progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(BRURL.questionUrl);
    }

    @OnClick(R.id.back_barbutton)
    public void onClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is taken out of the frame before destroy, so the layout no longer holds a
        // destroyed view.
        frameLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
