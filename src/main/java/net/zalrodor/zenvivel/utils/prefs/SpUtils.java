/*
 * Stores and reads the login flag in one private SharedPreferences file.
 */
package net.zalrodor.zenvivel.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp存储工具类
 */
public class SpUtils {

  private static final String PREFS_NAME = "app_name";

  private static final String IS_LOGIN_KEY = "is_login";

  private SpUtils() {
  }

  private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static void setLogin(Context context, boolean flag) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putBoolean(IS_LOGIN_KEY, flag);
    // apply writes to disk in the background, but isLogin sees the new value at once.
    editor.apply();
  }

  public static boolean isLogin(Context context) {
    // Returns false until setLogin has stored a value.
    return getPrefs(context).getBoolean(IS_LOGIN_KEY, false);
  }
}
