// Stand-in for JPush's JPushMessage type, passed to JPushMessageReceiver callbacks.
package cn.jpush.android.api;

public class JPushMessage {
}
