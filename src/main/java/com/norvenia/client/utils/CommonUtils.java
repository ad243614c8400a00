package com.norvenia.client.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import client.bluerhino.cn.lib_pay.pay_weixin.Constants;

import com.norvenia.client.application.ApplicationController;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * App-wide helpers: toasts, device facts, analytics events and small text conversions.
 */
public class CommonUtils {

    /**
     * Key of the DES "verify" value sent with code requests; the server decrypts with the same.
     */
    private static final String DES_KEY = "norvenia";

    public static void showToast(String msg) {
        Toast.makeText(ApplicationController.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Android id of the device, "" when unknown.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(ApplicationController.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * MAC of the Wi-Fi interface read from the network interfaces, "" when there is none.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static int getVersionCode() {
        ApplicationController app = ApplicationController.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * {width, height} of the screen in pixels.
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * DES (ECB, PKCS5) of the text, Base64 encoded.
     */
    public static String desEncrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when v is an EditText and the touch lies outside it.
     */
    public static boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
        return !rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    public static boolean isWeixinInstalled(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, Constants.APP_ID).isWXAppInstalled();
    }

    /**
     * Umeng analytics event.
     */
    public static void reportUmengEvent(String eventId) {
        MobclickAgent.onEvent(ApplicationController.getInstance(), eventId);
    }

    /**
     * City name without the "市" suffix and what follows it, e.g. "上海市" gives "上海"; null gives "".
     */
    public static String trimAfterCity(String city) {
        if (city == null) {
            return "";
        }
        int index = city.indexOf("市");
        return index > 0 ? city.substring(0, index) : city;
    }

    /**
     * Phone number without spaces, dashes and a leading +86/86 country code.
     */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * Text with \\uXXXX escapes turned into their characters, so escaped JSON reads plainly.
     */
    public static String toDisplayText(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
