/*
 * Hosts a WebView page inside the app. The launch helpers pack the URL, title, share data, pay
 * flag, local-URL flag and order type into an Intent. parseIntent reads them back and appends
 * device, user, city, order-type and session parameters to the URL, and initViews builds the
 * layout, configures a new WebView and loads the page. Navigations outside pay mode are recorded
 * in a URL list that the back key and toolbar use to step back inside the page. Pages reach native
 * code through a JavaScript bridge whose callNativeMethod handler toggles the share icon, opens
 * the share popup or starts city selection, and an EventBus refresh event rebuilds the whole
 * WebView from the Intent.
 */
package com.norvenia.client.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.NeedRefreshWebview;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.mode.User;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.view.ShareForDiacountContentPopwindow;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.LogUtils;
import com.norvenia.client.utils.WVJBWebViewClient;
import com.bluerhino.client.ui.map.bean.BRLocation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends Activity {
    /**
     * Intent extra keys: launch writes each of them, and parseIntent, initViews and
     * onActivityResult read them back under the same key.
     */
    private static final String EXTRA_URL = "Url";
    private static final String EXTRA_PAY = "PAY";
    private static final String EXTRA_TITLE = "Title";
    private static final String EXTRA_RIGHT_IMG = "RightImg";
    private static final String EXTRA_INFO = "info";
    private static final String EXTRA_LOCAL_URL = "LOCAL_URL";

    private static final String EXTRA_ORDER_TYPE = "ORDER_TYPE";

    /**
     * Final page URL after parseIntent appends its query parameters; the raw value stays in the
     * Intent under EXTRA_URL.
     */
    private String url;
    private String title;
    private ShareInfoData shareInfo;
    private ShareForDiacountContentPopwindow sharePopup;
    /**
     * When true, loadPage records nothing in history, so the back controls finish the activity
     * instead of returning to earlier pages.
     */
    private boolean isPay;
    private boolean hasRightImg;
    /**
     * Stack of loaded URLs, oldest first, whose last entry is the current page; the close text is
     * visible only while it holds more than one entry.
     */
    private ArrayList<String> history = new ArrayList<>();

    private WebView webView = null;

    private TextView titleText;
    private TextView leftText;
    private TextView closeText;
    private ImageView rightImage;
    private ImageView backButton = null;
    private RelativeLayout titleBar;

    private ProgressBar progressBar;
    private FrameLayout containerLayout;

    /**
     * Request code given to the city picker from the bridge's selectCity call and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * Order type from the Intent kept as a string (default "1") and appended as the orderType
     * query parameter.
     */
    private String orderType;

    /**
     * URLs starting with this prefix are bridge messages; they go to the superclass client instead
     * of being loaded as pages.
     */
    private static final String SCHEME_WVJB="wvjbscheme";
    private static final String METHOD_CALL_NATIVE = "callNativeMethod";

    /**
     * Every result is first forwarded to the share popup, which may have started an activity of
     * its own, and then the city picker result is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (sharePopup != null) {
            sharePopup.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOCATION) {
            BRLocation location = data.getParcelableExtra("location");
            if (location != null) {
                String currentCity = CommonUtils.trimAfterCity(location.getCity());
                String baseUrl = getIntent().getStringExtra(EXTRA_URL);
                String newUrl = baseUrl + (baseUrl.indexOf("?") == -1 ? "?" : "&") + "city=" + currentCity + "&orderType=" + orderType;
                // Loaded directly instead of through loadPage, so this reload is not pushed onto
                // history.
                webView.loadUrl(newUrl);
            }
        }
    }

    /**
     * Steps back through the recorded pages first, and only closes the activity when at most one
     * page is recorded.
     */
    @Override
    public void onBackPressed() {
        if (!goBackInHistory()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run before initViews, which reads url, title, hasRightImg and isPay.
        parseIntent();
        initViews();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Rebuilds the page on a refresh event. The old WebView is removed and destroyed and history
     * is emptied, then the Intent is parsed again so the URL gets freshly read parameters such as
     * the stored session token.
     */
    @Subscribe
    public void onEventMainThread(NeedRefreshWebview event) {
        if (webView != null) {
            containerLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        history.clear();
        parseIntent();
        initViews();
    }

    /**
     * While the share popup is showing, any key press only dismisses it and is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Convenience starters. They pass order type 1 unless they take one, only startPay sets the
     * pay flag, and only startLocalUrl sets the local flag.
     */
    public static void start(Context from, String url) {
        launch(from, url, "", false, null, false, false, 1);
    }

    public static void startPay(Context from, String url) {
        launch(from, url, from.getResources().getString(R.string.affirm_page_yibao_pay), false, null, true, false, 1);
    }

    public static void startLocalUrl(Context from, String url) {
        launch(from, url, "", false, null, false, true, 1);
    }

    public static void startWithTitle(Context from, String url, String title) {
        launch(from, url, title, false, null, false, false, 1);
    }

    public static void startWithTitleAndOrderType(Context from, String url, String title,int orderType) {
        launch(from, url, title, false, null, false, false, orderType);
    }

    public static void startWithOrderType(Context from, String url, int orderType) {
        // Uses a fixed title string instead of one supplied by the caller.
        launch(from, url, "资费说明", false, null, false, false, orderType);
    }

    public static void startWithShare(Context from, String url, String title,
                                      boolean hasRightImg, ShareInfoData shareInfo) {
        launch(from, url, title, hasRightImg, shareInfo, false, false, 1);
    }

    /**
     * Packs every option into an Intent without checking it; a null url makes parseIntent finish
     * the new activity.
     */
    public static void launch(Context from, String url, String title, boolean hasRightImg,
                              ShareInfoData shareInfo, boolean isPay, boolean isLocalUrl, int orderType) {
        Intent intent = new Intent(from, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_RIGHT_IMG, hasRightImg);
        intent.putExtra(EXTRA_INFO, shareInfo);
        intent.putExtra(EXTRA_PAY, isPay);
        intent.putExtra(EXTRA_LOCAL_URL, isLocalUrl);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        from.startActivity(intent);
    }

    /**
     * A new popup is built on each call from the current shareInfo, so share data set later by the
     * bridge or by shouldOverrideUrlLoading is picked up; the title bar only serves as the anchor.
     */
    private void showSharePopup() {
        sharePopup = new ShareForDiacountContentPopwindow(this, shareInfo);
        sharePopup.showAtLocation(titleBar, Gravity.CENTER, 0, 0);

    }

    /**
     * Called from onCreate and again on refresh; setContentView replaces the whole layout, so
     * every view reference is looked up again.
     */
    private void initViews() {
        setContentView(R.layout.activity_web_view);
        // The WebView is created with the application context and added in code to the frame
        // container.
        webView = new WebView(this.getApplicationContext());
        containerLayout = (FrameLayout) findViewById(R.id.frame);
        containerLayout.addView(webView);
        leftText = (TextView) findViewById(R.id.common_left_text);
        closeText = (TextView) findViewById(R.id.login_icon_close_text);
        progressBar = (ProgressBar) findViewById(R.id.h5_progress);
        backButton = (ImageView) findViewById(R.id.back_barbutton);
        titleText = (TextView) findViewById(R.id.common_title);
        titleBar = (RelativeLayout) findViewById(R.id.title);
        rightImage = (ImageView) findViewById(R.id.common_right_iv);

        WebSettings webSettings = webView.getSettings();
        // Mixed content mode needs API 21; compatibility mode lets HTTPS pages load some HTTP
        // resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false); //解决图片不显示

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient(webView));

        // A local URL is loaded exactly as given, without the parameters appended in parseIntent.
        if (getIntent().getBooleanExtra(EXTRA_LOCAL_URL, false)) {
            loadPage(webView, getIntent().getStringExtra(EXTRA_URL));
        } else {
            loadPage(webView, url);
        }

        leftText.setText("返回");
        leftText.setVisibility(View.VISIBLE);
        closeText.setText("关闭");
        closeText.setVisibility(View.GONE);
        titleText.setText(title);
        rightImage.setImageResource(R.drawable.icon_share);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both back controls step back through history and finish only when there is no
                // earlier page; close always finishes.
                switch (v.getId()) {
                    case R.id.common_left_text:
                    case R.id.back_barbutton:
                        if (!goBackInHistory()) {
                            finish();
                        }
                        break;
                    case R.id.login_icon_close_text:
                        finish();
                        break;
                    case R.id.common_right_iv:
                        showSharePopup();
                        break;
                }
            }
        };

        rightImage.setOnClickListener(listener);
        // The listener is attached even when the icon starts hidden, because the bridge's initData
        // call can make it visible later.
        if (!hasRightImg) {
            rightImage.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
        closeText.setOnClickListener(listener);
    }

    /**
     * Reads every extra into fields and builds the final url; on a null url it finishes the
     * activity and returns before any parameter is added.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        isPay = intent.getBooleanExtra(EXTRA_PAY, false);

        title = intent.getStringExtra(EXTRA_TITLE);
        hasRightImg = intent.getBooleanExtra(EXTRA_RIGHT_IMG, false);
        shareInfo = intent.getParcelableExtra(EXTRA_INFO);
        int orderType = intent.getIntExtra(EXTRA_ORDER_TYPE,1);
        this.orderType = orderType+"";
        if (url == null) {
            Uri uri = getIntent().getData();
            finish();
            return;
        }

        // 补充url参数（version、uid、device_id、session_id）
        User mUser = (new StorageUser()).load();

        String uid = "";
        String cityCode = "";
        String city = "";

        if (mUser != null) {
            uid = "" + mUser.getId();
        }

        // City code and name come from the cached configuration; without it both are sent empty,
        // as uid is when no user is stored.
        CityAttributeBean cityAttr = ((CityAttributeBean) ConfigUtils.getInstance(this).get(ConfigEnum.CITY_ATTRIBUTE));

        if (cityAttr != null) {
            cityCode = "" + cityAttr.getSetting().getCode();
            city = cityAttr.getSetting().getCity();
        }

        // E.g. with version 42, device D, user 7, city code 10, city C and order type 1 this
        // yields "fr=android_c_42&deviceid=D&uid=7&cityCode=10&city=C&orderType=1".
        String parms = "fr=android_c_" + CommonUtils.getVersionCode() + "&deviceid=" + CommonUtils.getDeviceId()
            + "&uid=" + uid + "&cityCode=" + cityCode + "&city=" + city + "&orderType=" + orderType;

        if(url.indexOf("?") ==-1){
            parms = "?" + parms;
        }else{
            parms = "&" + parms;
        }

        // The session token goes only into url and not into parms, so it never reaches the share
        // URL built below.
        url = url + parms + "&session_id=" + (new StorageUserLoginInfo()).getToken();

        if(shareInfo !=null){
            String shareUrl = shareInfo.getShare_url();
            // parms.substring(1) drops the separator chosen for the page URL so one fitting the
            // share URL can be used: "s?x=1" becomes "s?x=1&fr=..." and "s" becomes "s?fr=...".
            String share_url = shareUrl + (shareUrl != null && shareUrl.indexOf("?") != -1 ? "&" : "?") + parms.substring(1);
            shareInfo.setShare_url(share_url);
        }
    }

    /**
     * Pops the current page and reloads the previous one. It returns false when history holds at
     * most one URL, so callers can finish instead.
     */
    private boolean goBackInHistory() {
        String currentUrl;

        int historySize = history.size();

        if (historySize > 1) {
            currentUrl = history.get(historySize - 1);
            history.remove(historySize - 1);

            // E.g. history [A, B, C] pops C and loads B, keeping the close text; [A, B] pops B,
            // loads A and hides it.
            if (history.size() <= 1) {
                closeText.setVisibility(View.GONE);
            }

            // Uses loadUrl rather than loadPage so the page being returned to is not pushed again.
            webView.loadUrl(history.get(history.size() - 1));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Recorded navigations pass through here: the first load from initViews and links caught in
     * shouldOverrideUrlLoading.
     */
    private void loadPage(WebView webView, String url) {
        // the url carries the session id, so it is not logged
        Log.e("xxx", "loadUrl");
        webView.loadUrl(url);
        if (!isPay) {
            history.add(url);

            // The close text appears once there is a page to go back from.
            if (history.size() > 1) {
                closeText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Feeds load progress, the page title, geolocation prompts and storage quota requests back
     * into the activity.
     */
    protected class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                progressBar.setProgress(100);
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty title from the Intent takes precedence over the page's own title.
            if (!TextUtils.isEmpty(WebViewActivity.this.title)) {
                titleText.setText(WebViewActivity.this.title);
            } else {
                titleText.setText(title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(WebViewActivity.this)
                .setMessage("是否允许 " + origin + " 获取您的位置？")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The last argument false means the choice is not retained, so the origin
                        // is asked again on its next request.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                            long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants a database quota of 5 * 1024 * 1024 = 5,242,880 bytes, whatever sizes were
            // requested.
            quotaUpdater.updateQuota(5 * 1024 * 1024);
        }
    }
    /**
     * Bridge-aware client. It routes scheme URLs, answers JavaScript calls to native code, records
     * link navigations in history and starts autoplay audio when a page finishes.
     */
    private class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView webView) {
            // Default handler for bridge messages sent without a handler name; it only answers
            // with a fixed string.
            super(webView, new WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                    jsCallback.callback("Response for message from ObjC!");
                }
            });

            enableLogging();

            // Handles callNativeMethod. data must be a JSON object with string fields methodName
            // and param; a missing field throws JSONException, which is caught and printed, so
            // nothing runs.
            registerHandler(METHOD_CALL_NATIVE, new WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(final Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                    // The work touches views, so it is posted to the UI thread; the reply below is
                    // sent at once without waiting for it.
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.debug("xxx","data.toString()=" + data.toString());
                            try {
                                JSONObject bean = new JSONObject(data.toString());

                                String methodName = bean.getString("methodName");
                                String param = bean.getString("param");

                                switch (methodName) {
                                    case "initData":
                                        if(!TextUtils.isEmpty(param)){
                                            JSONObject initData = new JSONObject(param);
                                            String ifshare = initData.getString("ifshare");
                                            // initData's param is itself a JSON string. An ifshare
                                            // value of "open" shows the share icon, and any other
                                            // value hides it.
                                            if("open".equals(ifshare)){
                                                rightImage.setVisibility(View.VISIBLE);
                                            }else {
                                                rightImage.setVisibility(View.GONE);
                                            }
                                        }
                                        break;
                                    case "sharefun":
                                        if(!TextUtils.isEmpty(param)){
                                            // A non-empty param replaces shareInfo with the parsed
                                            // data, otherwise the popup shows the data already
                                            // held; parseIntent's parameters are not added to this
                                            // share URL.
                                            shareInfo = new JsonHelp<>(ShareInfoData.class).getItem(param);
                                        }
                                        showSharePopup();
                                        break;
                                    case "selectCity":
                                        // The chosen city comes back through onActivityResult
                                        // under REQUEST_LOCATION.
                                        SelectCurrentCityActivity.startForResult(WebViewActivity.this, false, false, REQUEST_LOCATION);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    jsCallback.callback("Response from testObjcCallback!");
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injected after every page load: if the first audio element carries autoplay, it is
            // started explicitly. The script relies on the page providing $.
            String autoPlayJS = "javascript: var isAutoPlay = $('audio').attr('autoplay');"
                + "if(isAutoPlay=='autoplay'){var v = document.getElementsByTagName('audio'); v[0].play();}";
            webView.loadUrl(autoPlayJS);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = getResources().getString(R.string.scheme);

            LogUtils.debug("xxx","shouldOverrideUrlLoading url=" + url + "scheme=" + scheme);

            // Links in the app's own scheme are handed to SchemeCenterActivity and are not loaded
            // here.
            if (url.startsWith(scheme)) {
                SchemeCenterActivity.startWebView(WebViewActivity.this, url, "");
                return true;
            } else if(url.startsWith(SCHEME_WVJB)){
                return super.shouldOverrideUrlLoading(view, url);
            }else {
                try {
                    // 解析share info
                    Uri uri = Uri.parse(url);
                    String data = uri.getQueryParameter("data");
                    String show_title = uri.getQueryParameter("show_title");

                    if (!TextUtils.isEmpty(data) && shareInfo != null) {
                        shareInfo.setShare_title(data);
                    }

                    if (!TextUtils.isEmpty(show_title) && "".equals(titleText.getText().toString())) {
                        titleText.setText(show_title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Loading through loadPage records the link in history, which the back controls
                // rely on.
                loadPage(view, url);
            }
            // Returning true stops the WebView from loading the URL itself, since it was loaded
            // above or handled elsewhere.
            return true;
        }
    }
}
