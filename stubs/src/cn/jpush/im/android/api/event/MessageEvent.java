// Stand-in for JMessage's new-message event (never sent: no IM server).
package cn.jpush.im.android.api.event;

public class MessageEvent {
}
