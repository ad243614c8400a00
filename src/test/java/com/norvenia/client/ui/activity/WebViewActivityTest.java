/*
 * Opens the server's web pages in WebViewActivity under Robolectric while the test acts as the
 * browser. page fetches the HTML of the URL the WebView last loaded over a real connection. call
 * replays one of the page's bridge messages through the view's WebViewClient so the app's native
 * handlers run. The banner test walks from the banner history through a banner page, its bridge
 * calls and an in-app link, then to the banner popup. The price test opens a price link for order
 * type 1.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages of the stand-in as WebViewActivity opens them; the test reads a page and plays its script's bridge calls and links. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void tearDown() {
        StandIn.drain();
    }

    private static WebView webView(Activity screen) {
        // The activity puts its WebView as the first child of the frame layout; the cast fails if
        // any other view comes first.
        return (WebView) ((FrameLayout) screen.findViewById(R.id.frame)).getChildAt(0);
    }

    /** The page the web view loaded, fetched from the stand-in as the browser would. */
    private static String page(WebView view) throws Exception {
        // The loaded URL may hold raw non-ASCII text such as a Chinese city name in its query.
        URL url = new URL(shadowOf(view).getLastLoadedUrl());
        // The multi-argument URI constructor quotes illegal characters and toASCIIString
        // percent-encodes non-ASCII ones, so "?city=杭州" is sent as UTF-8 escapes; user info and
        // fragment are dropped.
        URL encoded = new URL(new URI(url.getProtocol(), null, url.getHost(), url.getPort(), url.getPath(), url.getQuery(), null).toASCIIString());
        try (InputStream in = encoded.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Bytes are collected until read stops returning a positive count and are decoded once
            // at the end, so a multi-byte character split across two 8192-byte reads stays whole.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The page's bridge message of the method, delivered as the bridge script queues it and the app fetches it. */
    private static void call(WebView view, String html, String method) throws Exception {
        // Finds a line such as msgs["initData"]={...}; ending in a newline. Since . does not cross
        // line ends, the greedy group takes the object up to the last "};" on that line. The
        // method name goes into the pattern unescaped, so it must hold no regex characters.
        Matcher m = Pattern.compile("msgs\\[\"" + method + "\"\\]=(\\{.*\\});\n").matcher(html);
        // A page without that message fails here, before group(1) is read.
        assertTrue(m.find());
        // One message with handler callNativeMethod and the page's object as data, e.g.
        // [{"handlerName":"callNativeMethod","data":{"ifshare":"open"}}] for a banner page's
        // initData.
        String queue = new JSONArray().put(new JSONObject().put("handlerName", "callNativeMethod").put("data", new JSONObject(m.group(1)))).toString();
        // The queue-message URL is what makes the bridge ask the page for its queue by evaluating
        // script; only after that does a last evaluate callback exist, so this call must come
        // before the next line.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "wvjbscheme://__WVJB_QUEUE_MESSAGE__");
        // evaluateJavascript hands back its result as a JSON value, so the queue arrives quoted,
        // the way a JavaScript string result would.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(queue));
    }

    /** The banner history lists the city's current banners; a banner's page comes from the stand-in and reaches the app's bridge and scheme; the banner popup opens it too. */
    @Test
    public void aBannerOfTheHistoryOpensItsPageWhichSharesSelectsACityAndLinksIntoTheApp() throws Exception {
        StandIn.server();
        StandIn.city("上海");
        BannerHistoryActivity history = Robolectric.buildActivity(BannerHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.banner_listView);
        // Only 上海 banners whose start and end dates include today are listed by adList; the test
        // expects two, one titled 货运邀请有礼.
        until(() -> list.getChildCount() == 2 && StandIn.shows(list, "货运邀请有礼"));
        StandIn.click(list.getChildAt(0));

        // The intent the history started is replayed into a new WebViewActivity.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next(history)).setup().get();
        WebView view = webView(web);
        String html = page(view);
        // bannerPage writes the banner's share_content as a paragraph, which is where this text
        // comes from.
        assertTrue(html.contains("新用户搬家立减30元"));
        View share = web.findViewById(R.id.common_right_iv);
        // The share icon stays hidden until the page's initData arrives.
        assertEquals(View.GONE, share.getVisibility());
        // bannerPage sends initData with {"ifshare":"open"}, which shows the icon.
        call(view, html, "initData");
        assertEquals(View.VISIBLE, share.getVisibility());
        // sharefun opens the share popup with the banner's share fields.
        call(view, html, "sharefun");
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_moments));
        // With no client app for the moments share in the test environment, the choice ends in
        // this toast instead of a share.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The icon that initData made visible opens the share popup again.
        StandIn.click(share);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // selectCity starts the city choice screen.
        call(view, html, "selectCity");
        assertEquals(SelectCurrentCityActivity.class.getName(), next(web).getComponent().getClassName());

        // bannerPage writes this link as Html.SCHEME + "account?coupon".
        assertTrue(html.contains("href=\"exampleclient://account?coupon\""));
        // The app's WebViewClient takes over scheme URLs instead of loading them.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "exampleclient://account?coupon");
        Intent link = next(web);
        assertEquals(SchemeCenterActivity.class.getName(), link.getComponent().getClassName());
        // SchemeCenterActivity receives the whole URL in ACTION_EXTRA.
        assertEquals("exampleclient://account?coupon", link.getStringExtra(SchemeCenterActivity.ACTION_EXTRA));

        BannerActivity popup = Robolectric.buildActivity(BannerActivity.class).setup().get();
        ViewPager pictures = popup.findViewById(R.id.banner_viewgroup);
        // The popup's pager is filled only after the banners load; two pages, one for each 上海
        // banner.
        until(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
        StandIn.click(pictures.getChildAt(0));
        // The URL is matched against both banner pages rather than one fixed page.
        assertTrue(next(popup).getStringExtra("Url").matches("http://h5.freight-app.example/activity/(move30|invite).html"));
    }

    /** A price link of a form opens the stand-in's price page of the city, built from its tariff. */
    @Test
    public void thePriceInformationPageShowsTheCityTariff() throws Exception {
        StandIn.server();
        StandIn.city("杭州");
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the price link for order type 1 from a plain activity; /wap/getPriceInfo reads
        // orderType and the city or cityCode parameter.
        WebViewActivity.startWithOrderType(form, "http://www.freight-service.example/wap/getPriceInfo", 1);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next(form)).setup().get();
        String html = page(webView(web));
        // priceInfoPage titles the page with the city name, a space, the service name and 收费标准;
        // this checks the 杭州 tariff of service 1.
        assertTrue(html.contains("杭州 货运收费标准"));
        // 起步价 is the first row of each car's table.
        assertTrue(html.contains("<td>起步价</td>"));
    }
}
