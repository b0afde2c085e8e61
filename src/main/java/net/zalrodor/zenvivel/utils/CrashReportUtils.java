/*
 * Sends a caught exception to the Bugly crash reporter, with the request URL attached as user data
 * and the response text written as a log line. The single instance is created lazily on first use.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportUtils {
    private static CrashReportUtils instance;

    public static CrashReportUtils getInstance() {
        if (instance == null) instance = new CrashReportUtils();
        return instance;
    }

    /**
     * The URL and response are attached before the exception is posted, so they go out with that
     * report.
     */
    public void setCrashData(Context context, Exception e, String url, String response) {
        CrashReport.putUserData(context, "url", url);
        BuglyLog.i("response", response);
        CrashReport.postCatchedException(e);
    }
}
