/*
 * init installs this as the default handler for uncaught exceptions. On a crash it calls
 * LoginUtils2.load2LoginOrMain with the stored context, prints the stack trace and kills its own
 * process, so no later handler runs.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler INSTANCE;

    private Context mContext;

    private AppUtils mDeviceCrashInfo;

    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LoginUtils2.load2LoginOrMain(mContext);

        ex.printStackTrace();

        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Must be called before any crash can happen, since mContext stays null until then.
     */
    public void init(Context context) {
        mContext = context;
        mDeviceCrashInfo = new AppUtils(mContext);
        Thread.setDefaultUncaughtExceptionHandler(this);// 设置全局的异常类为本类
    }

}
