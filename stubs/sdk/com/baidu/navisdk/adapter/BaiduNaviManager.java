// Stand-in for the Baidu Navi SDK's BaiduNaviManager.
package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

/**
 * The navigation engine is a native library this device lacks, so initialisation reports failure and no
 * navigator is launched.
 */
public class BaiduNaviManager {

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private String nativeLibraryPath;

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void setNativeLibraryPath(String path) {
        nativeLibraryPath = path;
    }

    public void init(Activity activity, String sdcardPath, String appFolderName, NaviInitListener listener,
                     Object ttsCallback) {
        listener.initStart();
        listener.initFailed();
    }

    /** Returns whether route planning started; it never can without the engine. */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
                                   RoutePlanListener listener) {
        return false;
    }
}
