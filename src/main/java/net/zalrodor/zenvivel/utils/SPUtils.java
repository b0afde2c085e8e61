package net.zalrodor.zenvivel.utils;

import android.content.Context;

/**
 * The older code's name for SpUtils: the same "share_data" preferences.
 */
public class SPUtils {

    private SPUtils() {
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SpUtils.get(context, key, defaultObject);
    }

    public static void put(Context context, String key, Object object) {
        SpUtils.put(context, key, object);
    }
}
