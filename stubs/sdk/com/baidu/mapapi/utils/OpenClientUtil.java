// Stand-in for the Baidu Map SDK's OpenClientUtil: the version code of the installed Baidu Map app, 0 when absent.
package com.baidu.mapapi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class OpenClientUtil {

    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static int getBaiduMapVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(BAIDU_MAP_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
