/*
 * Builds a one-line client description string from the app's package info, the device id and the
 * device's build fields.
 */
package client.bluerhino.cn.lib_http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.regex.Pattern;

public class PhoneAgent {

    /**
     * Fields are joined with semicolons in this order: package name, device id, version code,
     * version name, brand-model, Android release.
     */
    public static String getPhoneAgent(Context context){
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String deviceId = "";
        try {
            // The device id stays empty when the telephony lookup throws, for example when the
            // phone permission is not granted.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }
        String model = Build.BRAND + "-" + Build.MODEL;
        String version = Build.VERSION.RELEASE;
        String channel = packageInfo.versionCode + "";
        String versions = packageInfo.versionName;
        String agent = String.format("%s;%s;%s;%s;%s;%s", packageName, deviceId, channel, versions, model, version);
        // Characters in the range U+4E00 to U+9FA5 (common CJK ideographs) are removed from the
        // whole string, for instance from the brand or model.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        agent = p.matcher(agent).replaceAll("");
        return agent;
    }
}
