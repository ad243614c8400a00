// Stand-in for UpdatePlugin's CheckNotifier: shows the found update; a() asks for the APK download.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    /** The update found by the check. */
    protected Update b;
    private DownloadCallback downloadCallback;

    /** create(activity): the dialog offering the update, or null. */
    public abstract Dialog a(Activity activity);

    /** Called by the check before a(Activity). */
    public void setUpdate(Update update, DownloadCallback callback) {
        b = update;
        downloadCallback = callback;
    }

    /** sendDownloadRequest(): downloading and installing an APK is a device action not available here, so it reports an error. */
    public void a() {
        if (downloadCallback != null) downloadCallback.a(new UnsupportedOperationException("APK download and install are not available"));
    }
}
