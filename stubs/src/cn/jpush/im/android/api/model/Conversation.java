// Stand-in for JMessage's Conversation (the stand-in client has none: no IM server).
package cn.jpush.im.android.api.model;

public abstract class Conversation {
    public abstract String getTitle();

    public abstract int getUnReadMsgCnt();
}
