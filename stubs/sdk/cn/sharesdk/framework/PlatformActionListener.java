// Stand-in for ShareSDK's share result callback (what OnekeyShare.setCallback takes).
package cn.sharesdk.framework;

public interface PlatformActionListener {
    void onError(Platform platform, int action, Throwable error);
}
