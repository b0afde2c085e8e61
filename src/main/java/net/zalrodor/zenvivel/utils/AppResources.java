package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.res.Resources;

import net.zalrodor.zenvivel.AppContext;

/**
 * 资源管理工具类
 */
public class AppResources {

    private AppResources() {
    }


    public static Context getContext() {
        return AppContext.getContext();
    }


    public static int getColor2(int id) {
        // Uses Resources.getColor without a theme, so themed color attributes are not resolved.
        return getResources2().getColor(id);
    }


    public static Resources getResources2() {
        return getContext().getResources();
    }


    public static String[] getStringArray2(int id) {
        return getResources2().getStringArray(id);
    }


    public static int pxToDp(int px) {
        // Rounds half up. For example, 300 px at 480 dpi gives 100 dp, and 100 px at 480 dpi gives
        // 33.33 + 0.5, truncated to 33.
        return (int) (px * 160f /  getResources2().getDisplayMetrics().densityDpi + 0.5f);
    }


    public static String getFormattedString(int id,Object... args) {
        return getResources2().getString(id,args);
    }


    public static String getPackageName2() {
        return getContext().getPackageName();
    }


    public static String getString2(int stringId) {
        return getContext().getResources().getString(stringId);
    }

    /**
     * 将dp转换为与之相等的px
     */
    public static int dpToPx(int dpValue) {
        //首先获取应用程序当前的分辩率
        return (int) (dpValue * ( getResources2().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }
}
