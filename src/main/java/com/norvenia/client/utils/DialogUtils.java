/*
 * Keeps at most one loading dialog per activity in a static map, reused across show calls until
 * dismiss removes it; keys and values are weak, so the map alone keeps neither alive.
 */
package com.norvenia.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.norvenia.client.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * One loading dialog per activity, shown while a request runs.
 */
public class DialogUtils {

    private static final WeakHashMap<Activity, WeakReference<Dialog>> dialogs = new WeakHashMap<>();

    public static void showLoadingDialog(Activity activity) {
        showLoadingDialog(activity, true);
    }

    /**
     * @param cancelable whether back closes the dialog
     */
    public static void showLoadingDialog(Activity activity, boolean cancelable) {
        // A null or finishing activity gets no dialog, and nothing is stored for it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<Dialog> ref = dialogs.get(activity);
        // A cleared reference counts as no dialog, so a new one is built and stored in its place.
        Dialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.fast_transparent_dialog_theme);
            dialog.setContentView(new ProgressBar(activity));
            dialogs.put(activity, new WeakReference<>(dialog));
        }
        // Applied on every call, so a reused dialog takes the latest setting.
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * @param tag tag of the request the dialog waited for
     */
    public static void dismissLoadingDialog(Activity activity, String tag) {
        // Removed first, so the next show builds a fresh dialog.
        WeakReference<Dialog> ref = dialogs.remove(activity);
        Dialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
