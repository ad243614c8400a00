// Stand-in for JMessage's UserInfo (the stand-in client has none: nobody logs in).
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {
    public abstract File getAvatarFile();

    public abstract String getUserName();

    public abstract String getAppKey();
}
