// Stand-in for UpdatePlugin's UpdateStrategy: how an available update is offered.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    /** Whether the CheckNotifier's dialog is shown (else the download is asked for at once). */
    boolean isShowUpdateDialog(Update update);

    boolean isShowDownloadDialog();

    boolean isAutoInstall();
}
