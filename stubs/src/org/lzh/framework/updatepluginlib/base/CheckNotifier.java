// Stand-in for UpdatePlugin's CheckNotifier: shows the found update; sendDownloadRequest() asks for the APK download.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    /** The update found by the check. */
    protected Update update;
    private DownloadCallback downloadCallback;

    /** The dialog offering the update, or null. */
    public abstract Dialog create(Activity activity);

    /** Called by the check before create(Activity). */
    public void setUpdate(Update update, DownloadCallback callback) {
        this.update = update;
        downloadCallback = callback;
    }

    /** Downloading and installing an APK is a device action not available here, so it reports an error. */
    public void sendDownloadRequest() {
        if (downloadCallback != null) downloadCallback.onDownloadError(new UnsupportedOperationException("APK download and install are not available"));
    }
}
