/*
 * A lazily built singleton. reportException tags the Bugly report with the request url as user
 * data, logs the response text at debug level, and then posts the caught exception.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

public class CrashReporter {
    private static CrashReporter instance;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }

        return instance;
    }

    public void reportException(Context context, Exception ex, String url, String result) {
        CrashReport.putUserData(context, "url", url);
        Logger.d("response: %s", result);
        CrashReport.postCatchedException(ex);
    }
}
