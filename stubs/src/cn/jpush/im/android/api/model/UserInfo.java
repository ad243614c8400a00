// Stand-in for JMessage's UserInfo: the logged-in IM user (JMessageClient.getMyInfo).
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {
    public abstract File getAvatarFile();

    public abstract String getUserName();

    public abstract String getAppKey();
}
