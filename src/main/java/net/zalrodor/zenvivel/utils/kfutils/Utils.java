/*
 * Builds a User-Agent string from the system http.agent property, the package name and its
 * versionName, as "<system agent>, <package>/<versionName>".
 */
package net.zalrodor.zenvivel.utils.kfutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.ref.SoftReference;

public class Utils {

    private Utils() {

    }

    /**
     * 组建software Message User-Agent
     *
     * @return
     */
    public static String getAgent(SoftReference<Context> context) {
        String agent = "";
        try {
            String systemAgent = System.getProperty("http.agent");
            PackageManager manage = context.get().getPackageManager();
            PackageInfo info = manage.getPackageInfo(context.get().getPackageName(), 0);
            String version = info.versionName;
            agent = systemAgent + ", " + context.get().getPackageName() + "/" + version;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including the one from a SoftReference that has been cleared and returns
        // null, leaves the empty string as the result.
        return agent;
    }
}
