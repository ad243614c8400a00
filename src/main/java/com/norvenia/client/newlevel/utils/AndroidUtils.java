/*
 * Gathers static helpers for the app's screens: turning HTML links into spans that open an in-app
 * web page, padding and masking short numbers for display, and picking one driving route from a
 * list of alternatives. It also covers unit conversion, MD5 hex, date formatting, dialing, and
 * starting an asynchronous driving-route search. The helpers share no state. searchDriveRoute
 * delivers its outcome later through OnDriveRouteSearched, and the two route choosers apply one
 * selection rule to a list of DrivePath, one returning the path and the other only its distance.
 */
package com.norvenia.client.newlevel.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AndroidUtils {

    /**
     * Adds a ClickableSpan over the same range and with the same flags as the given URLSpan, which
     * stays in place. A click opens WebViewActivity with the link's URL and uses the link's own
     * visible text as the page title, and underlining is turned off for the added span.
     */
    private static void replaceWithClickableLink(final Context context, final SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        strBuilder.setSpan(new ClickableSpan() {
                         public void onClick(View view) {
                             WebViewActivity.startWithTitle(context,span.getURL(),strBuilder.toString().substring(start,end));
                         }

                         @Override
                         public void updateDrawState(TextPaint ds) {
                             super.updateDrawState(ds);
                             ds.setUnderlineText(false);
                         }
                     },
                start, end, flags);
    }

    public static CharSequence convertHtmlLinks(final Context context, String html) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);

        URLSpan[] spans = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceWithClickableLink(context, strBuilder, span);
        }

        return strBuilder;
    }


    /**
     * Returns an empty string for null or empty input, and returns input of six or more characters
     * unchanged. Shorter input gets a filler character between each pair of neighbours, so n
     * characters become 2n-1; for example, "12345" becomes "1正2正3正4正5", nine characters.
     */
    private static String padWithFiller(final int marginLength, final String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }

        int toPad = number.length();

        if (toPad >= 6) {
            return number;
        }

        StringBuilder sb = new StringBuilder(number);
        // Inserting from the end backwards keeps the lower indexes valid: with "123", i=2 gives
        // "12正3" and then i=1 gives "1正2正3".
        for (int i = toPad - 1; i > 0; i--) {
            sb.insert(i, "正");
        }

        return sb.toString();
    }


    /**
     * 选择一条合适 的路线
     */
    public static float chooseRouteDistance(List<DrivePath> paths) {
        // Needs a non-empty list. Three paths give the middle distance; two give the shorter one
        // when they differ by at least 7000 and the longer one otherwise; any other count takes
        // the first entry. An empty list throws IndexOutOfBoundsException.
        float distance = 0;
        if (paths.size() == 3) {
            // Sorting ascending by distance reorders the caller's list in place, and index 1 is
            // then the middle value; for example, 9000, 12000 and 15000 pick 12000.
            Collections.sort(paths, new Comparator<DrivePath>() {
                @Override
                public int compare(DrivePath drivePath, DrivePath t1) {

                    if (drivePath.getDistance() - t1.getDistance() > 0) {
                        return 1;
                    } else if (drivePath.getDistance() - t1.getDistance() == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            distance = paths.get(1).getDistance();
        } else if (paths.size() == 2) {
            // For example, 5000 and 13000 differ by 8000, so 5000 is used; 10000 and 12000 differ
            // by 2000, so 12000 is used.
            if (Math.abs(paths.get(0).getDistance() - paths.get(1).getDistance()) >= 7000) {
                //如果路线超过7公里则用最小的哪一个
                distance = Math.min(paths.get(0).getDistance(), paths.get(1).getDistance());

            } else {
                // 取最长的那一条
                distance = Math.max(paths.get(0).getDistance(), paths.get(1).getDistance());
            }
        } else {
            distance = paths.get(0).getDistance();
        }
        return distance;
    }


    /**
     * 号码补位后,间隔的字符变小变透明
     */
    public static SpannableString maskAlternateChars(String phone) {
        // Only input of four or five characters ends up styled: it pads to 7 or 9 characters, with
        // its fillers at the odd indexes. Input of up to three characters pads to at most 5 and
        // returns null, exactly six characters also returns null, and seven or more come back
        // unpadded with no spans.
        if (!TextUtils.isEmpty(phone)) {
            String temp = phone;
            temp = padWithFiller(0, temp);

            int length = temp.length();

            if (length <= 6) {
                return null;
            }

            SpannableString ss = new SpannableString(temp);
            // Only the inserted fillers are masked: text left unpadded keeps every character.
            for (int i = 1; length > phone.length() && i < temp.length(); i += 2) {
                // A zero relative size plus a transparent colour hides each filler; in "1正2正3正4"
                // the spans cover indexes 1, 3 and 5, so only the digits show.
                ss.setSpan(new RelativeSizeSpan(0), i, (i + 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), i, (i + 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }
        return null;
    }

    /**
     * (sp 转换 px)
     *
     * @param context 上下文
     * @param spValue sp 值
     * @return px 值
     */
    public static float spToPx(Context context, float spValue) {
        // Non-positive values return 0, and the result is left as an unrounded float, unlike
        // dpToPx.
        if (spValue <= 0) {
            return 0;
        }
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scaledDensity;
    }


    /**
     * MD5加密
     *
     * @param str
     */

    public static String md5Hex(String str) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            md5 = null;
        }
        // Returns null for null input or when MD5 is unavailable; otherwise it hashes the string's
        // bytes in the platform default charset.
        if (md5 == null || str == null) {
            return null;
        }
        byte[] byteArray = str.getBytes();
        md5.update(byteArray);
        byte[] md5Bytes = md5.digest();
        int tt = 0;
        String hex16 = "";
        // Each of the 16 digest bytes becomes two hex digits. Masking with 0xFF avoids negative
        // values, and a single digit gets a leading zero (byte 0x0A gives "0a"), so the result is
        // always 32 characters before upper-casing.
        for (int i = 0; i < md5Bytes.length; i++) {
            tt = md5Bytes[i] & 0xFF;
            String tmpStr = Integer.toHexString(tt);
            if (tmpStr.length() == 1) {
                hex16 = hex16 + "0" + tmpStr;
            } else {
                hex16 = hex16 + tmpStr;
            }
        }

        return hex16.toUpperCase();
    }

    public static String formatDateTime(Date date) {
        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * Receives the outcome of searchDriveRoute: a non-null result with code 1000, or the error
     * code for anything else.
     */
    public interface OnDriveRouteSearched {

        void onRouteSearched(DriveRouteResult driveRouteResult);

        void onRouteSearchFailed(int errorCode);
    }


    public static void searchDriveRoute(Context context, BRPoi from, BRPoi to, List<BRPoi> throughPoints,
                                        int mode, final OnDriveRouteSearched listener) {
        RouteSearch routeSearch = new RouteSearch(context);

        // Origin and destination use each BRPoi's delivery latitude and longitude. A null
        // throughPoints list is passed on as null, so the query has no waypoints.
        LatLonPoint fromPoint = new LatLonPoint(from.getDeliverLat(), from.getDeliverLng());
        LatLonPoint toPoint = new LatLonPoint(to.getDeliverLat(), to.getDeliverLng());
        List<LatLonPoint> throughPointsPoint = null;
        if (throughPoints != null) {
            throughPointsPoint = new ArrayList<>();
            for (BRPoi poi : throughPoints) {
                throughPointsPoint.add(new LatLonPoint(poi.getDeliverLat(), poi.getDeliverLng()));
            }
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
        // Only driving results are forwarded; the bus, walk and ride callbacks stay empty because
        // only a driving query is started below.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                if (listener != null) {
                    // 1000 为查询成功
                    if (driveRouteResult != null && errorCode == 1000) {
                        listener.onRouteSearched(driveRouteResult);
                    } else {
                        listener.onRouteSearchFailed(errorCode);
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, throughPointsPoint, null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Returns at once, and the listener is called later from the search SDK's callback.
        routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
    }

    /**
     * 选择一条合适 的路线
     */
    public static DrivePath chooseRoutePath(List<DrivePath> route) {
        DrivePath mDriveRouteResult = null;
        // Uses the same rule as chooseRouteDistance but returns the chosen path itself. With two
        // paths of equal distance, both branches select index 0. The three-path case also sorts
        // the caller's list in place, and an empty list throws.
        if (route.size() == 3) {
            Collections.sort(route, new Comparator<DrivePath>() {

                @Override
                public int compare(DrivePath drivePath, DrivePath t1) {

                    if (drivePath.getDistance() - t1.getDistance() > 0) {
                        return 1;
                    } else if (drivePath.getDistance() - t1.getDistance() == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

            mDriveRouteResult = route.get(1);

        } else if (route.size() == 2) {
            if (Math.abs(route.get(0).getDistance() - route.get(1).getDistance()) >= 7000) {

                //则用最小的哪一个
                if (route.get(0).getDistance() <= route.get(1).getDistance()) {
                    mDriveRouteResult = route.get(0);
                } else {
                    mDriveRouteResult = route.get(1);
                }
            } else {
                // 取最长的那一条
                if (route.get(0).getDistance() >= route.get(1).getDistance()) {
                    mDriveRouteResult = route.get(0);
                } else {
                    mDriveRouteResult = route.get(1);
                }
            }
        } else {
            mDriveRouteResult = route.get(0);
        }
        return mDriveRouteResult;
    }

    /**
     * dip转像素
     */
    public static int dpToPx(Context context, float dpValue) {
        if (dpValue <= 0) return 0;
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values; for
        // example, 3dp at density 1.5 gives 4.5+0.5 = 5px. Non-positive input returns 0.
        return (int) (dpValue * density + 0.5f);
    }


    //拨打电话
    public static void dialPhone(Context context, String phone) {
        /* 调用系统的拨号服务实现电话拨打功能
         * 封装系统参数
         * 调用系统拨号服务 */
        Intent intent;
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //解决非activity中启动拨号问题
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            //如果直接调用打电话有问题则改用从剪贴板中进行有用户参与的拨打电话
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(phone.trim()); //复制
            CommonUtils.showToast("电话号码已经复制,请在拨号界面粘贴");
        }
    }

}
