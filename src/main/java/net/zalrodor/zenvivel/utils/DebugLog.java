package net.zalrodor.zenvivel.utils;

import android.util.Log;

/**
 * 调试日志: the older code's name for LogUtils' switch, writing under one tag.
 */
public class DebugLog {

    static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void i(String msg) {
        if (LogUtils.isLogEnabled()) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (LogUtils.isLogEnabled()) {
            Log.e(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (LogUtils.isLogEnabled()) {
            Log.w(TAG, msg);
        }
    }
}
