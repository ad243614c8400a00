/*
 * Checks and requests the camera runtime permission and interprets the matching result callback,
 * which is tied to the request by a shared request code.
 */
package com.norvenia.client.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class CameraUtil {
    private final static int cameraRequestCode = 1;

    public static boolean checkCameraPermission(Activity activity) {
        int versionBuild = Build.VERSION.SDK_INT;
        // Below API 23 permissions are granted at install, so only newer versions can return
        // false, and they trigger the request dialog first.
        if (versionBuild >= 23 && activity.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission(activity);
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void requestCameraPermission(Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
    }

    public static boolean onCameraPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, since exactly one permission is requested.
        if (requestCode == cameraRequestCode)
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        return false;
    }
}
