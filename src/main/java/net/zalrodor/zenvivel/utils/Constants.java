package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Build switches of the older screens.
 */
public class Constants {

    private Constants() {
    }

    /** True in a debuggable build of the app. */
    public static boolean getDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
