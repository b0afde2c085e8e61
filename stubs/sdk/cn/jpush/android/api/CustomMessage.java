// Stand-in for JPush's CustomMessage type, passed to JPushMessageReceiver callbacks.
package cn.jpush.android.api;

public class CustomMessage {
}
