// Stand-in for JPush's CmdMessage type, passed to JPushMessageReceiver callbacks.
package cn.jpush.android.api;

public class CmdMessage {
}
