package com.norvenia.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.norvenia.client.R;

import java.util.WeakHashMap;

/**
 * One loading dialog per activity, shown while a request runs.
 */
public class DialogUtils {

    private static final WeakHashMap<Activity, Dialog> dialogs = new WeakHashMap<>();

    public static void showLoadingDialog(Activity activity) {
        showLoadingDialog(activity, true);
    }

    /**
     * @param cancelable whether back closes the dialog
     */
    public static void showLoadingDialog(Activity activity, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.fast_transparent_dialog_theme);
            dialog.setContentView(new ProgressBar(activity));
            dialogs.put(activity, dialog);
        }
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * @param tag tag of the request the dialog waited for
     */
    public static void dismissLoadingDialog(Activity activity, String tag) {
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
