/*
 * Builds a user-agent string of the form "<http.agent>, package/versionName" from the system
 * property and the app's package info.
 */
package net.zalrodor.zenvivel.utils.prefs;

import android.content.Context;

import java.lang.ref.SoftReference;

public class UserAgentUtils {

  private UserAgentUtils() {
  }

  public static String getUserAgent(SoftReference<Context> context) {
    String mAgent = "";
    try {
      String system = System.getProperty("http.agent");
      String packageName = context.get().getPackageName();
      String versionName = context.get().getPackageManager().getPackageInfo(packageName, 0).versionName;
      mAgent = system + ", " + packageName + '/' + versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return mAgent;
  }
}
