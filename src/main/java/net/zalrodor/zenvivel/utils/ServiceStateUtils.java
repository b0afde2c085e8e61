/*
 * Checks whether a Service class is running by scanning ActivityManager's running-service list for
 * its class name.
 */
package net.zalrodor.zenvivel.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

/**
 * <p>文件名称:ServiceStateUtils</p>
 * <p>文件描述:服务状态检测工具类。</p>
 */
public class ServiceStateUtils {

    private ServiceStateUtils() {

    }

    /**
     * 判断服务是否开启
     *
     * @param context 上下文
     * @param clazz   服务的类
     * @return 服务的开启状态。
     */
    public static boolean isRunning(Context context, Class<? extends Service> clazz) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo rsi : am.getRunningServices(Integer.MAX_VALUE)) {
            // Matching is by fully qualified class name only; the first match returns true.
            if (rsi.service.getClassName().equals(clazz.getName())) {
                return true;
            }
        }
        return false;
    }

}
