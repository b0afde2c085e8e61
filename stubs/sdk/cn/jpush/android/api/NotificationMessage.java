// Stand-in for JPush's notification message: the extras JSON the app reads when a notification is opened.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;
}
