package net.zalrodor.zenvivel.utils;

import android.content.Context;

/**
 * The older screens' name for NetworkUtils.checkNetworkAvailable: is the network up (with a
 * toast when asked).
 */
public class NetHelper {

    private NetHelper() {
    }

    public static boolean state(Context context, boolean needToast, String message) {
        return NetworkUtils.checkNetworkAvailable(context, needToast, message);
    }
}
