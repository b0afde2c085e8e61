/*
 * Once init has run, this crash handler replaces the default uncaught-exception handler for every
 * thread. On a crash it calls LoginUtils2.load2LoginOrMain with the stored context, prints the
 * stack trace and kills the process.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.os.Process;

public class CashHandler implements Thread.UncaughtExceptionHandler {
    //CrashHandler实例
    private static CashHandler instance;
    //程序的Context对象
    private Context context;
    private AppUtils appUtils;

    public static CashHandler getInstance() {
        if (instance == null)
            instance = new CashHandler();
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        appUtils = new AppUtils(context);

        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // This needs init to have stored the context first. Because the process is killed right
        // after, the crash never reaches the earlier default handler.
        LoginUtils2.load2LoginOrMain(context);
        ex.printStackTrace();
        Process.killProcess(Process.myPid());
    }
}
