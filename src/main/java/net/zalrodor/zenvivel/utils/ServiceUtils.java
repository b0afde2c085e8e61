/*
 * Reports whether a given Service class appears among the running services that ActivityManager
 * lists, by comparing fully qualified class names.
 */
package net.zalrodor.zenvivel.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

public class ServiceUtils {
    private ServiceUtils() {
        /**
         * 不能被实例化
         */
    }
    public static boolean isServiceRunning(Context context, Class<? extends Service> service) {
        ActivityManager my = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list. On newer Android versions getRunningServices
        // returns only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : my.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(service.getName()))
                return true;
        }
        return false;
    }
}
