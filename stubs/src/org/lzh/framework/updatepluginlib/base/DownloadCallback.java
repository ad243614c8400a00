// Stand-in for UpdatePlugin's DownloadCallback: APK download events.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {
    /** onDownloadStart() */
    void a();

    /** onDownloadComplete(file) */
    void a(File file);

    /** onDownloadProgress(current, total) */
    void a(long current, long total);

    /** onDownloadError(t) */
    void a(Throwable t);
}
