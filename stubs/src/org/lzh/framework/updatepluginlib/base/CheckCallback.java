// Stand-in for UpdatePlugin's CheckCallback: update check events.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface CheckCallback {
    /** hasUpdate(update) */
    void a(Update update);

    /** noUpdate() */
    void b();

    /** onCheckStart() */
    void c();

    /** onUserCancel() */
    void d();

    /** onCheckIgnore(update) */
    void b(Update update);

    /** onCheckError(t) */
    void b(Throwable t);
}
