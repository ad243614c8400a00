// Stand-in for UpdatePlugin's DownloadCallback: APK download events.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
