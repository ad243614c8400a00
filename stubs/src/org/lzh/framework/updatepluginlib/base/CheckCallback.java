// Stand-in for UpdatePlugin's CheckCallback: update check events.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface CheckCallback {
    void hasUpdate(Update update);

    void noUpdate();

    void onCheckStart();

    void onUserCancel();

    void onCheckIgnore(Update update);

    void onCheckError(Throwable t);
}
