/*
 * Stores and reads a single login flag in the private SharedPreferences file named "app_name".
 */
package net.zalrodor.zenvivel.utils.kfutils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private static final String APP_NAME = "app_name";
    private static final String IS_LOGIN = "is_login";

    private Preference() {

    }

    private static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存储boolean值
     *
     * @param context
     * @param isLogin
     */
    public static void saveBoolLogin(Context context, boolean isLogin) {
        SharedPreferences preferences = getPreference(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_LOGIN, isLogin);
        // apply updates memory at once and writes to disk in the background, so a getBoolLogin
        // call right after already sees the new value.
        editor.apply();
    }

    /**
     * 读取boolean值
     *
     * @param context
     */
    public static boolean getBoolLogin(Context context) {
        SharedPreferences preferences = getPreference(context);

        // Returns false when the flag was never saved.
        return preferences.getBoolean(IS_LOGIN, false);
    }
}
