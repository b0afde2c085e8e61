/*
 * Static logging helpers. Each one takes the caller's file, class, method and line from a fresh
 * stack trace and logs through android.util.Log or Logger. isLogEnabled returns a constant false,
 * so every public method returns at its first check and nothing is logged. When logging runs,
 * recordCaller stores the caller data in shared static fields that formatMessage reads straight
 * afterwards, so the two calls must stay back to back.
 */
package net.zalrodor.zenvivel.utils;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtils {
	/**
	 * TAG and TAG_ALT hold the same text; wtf uses TAG and errorLyb uses TAG_ALT.
	 */
	static final String TAG = "LYB";
	static final String TAG_PREFIX = "XIAO";
	final static String TAG_ALT = "LYB";
	static String callerMethod;
	static int callerLine;
	static String callerFileName;
	static String callerClassName;
    private static boolean showLocation = true;

    private LogUtils() {
	}
	private static void recordCaller (StackTraceElement[] stackTrace) {
		// Find the correct caller, get his file and line number etc.
		// Throwable always contains the stack trace up to the location
		// where it was created. Index 0 is the logging method that
		// created it, index 1 is its caller.
		callerFileName = stackTrace[1].getFileName();
		// The class name is the file name up to its first dot, so "Foo.java" gives "Foo". A file
		// name with no dot makes substring throw StringIndexOutOfBoundsException.
		callerClassName =  callerFileName.substring(0, callerFileName.indexOf('.'));
		callerMethod = stackTrace[1].getMethodName();
		callerLine = stackTrace[1].getLineNumber();
	}

	public static void errorXiao(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		// errorXiao, wtf and errorLyb log under a fixed tag and put the caller class in the text,
		// joined by "：：". The other methods use the caller class as the tag.
		Log.e(TAG_PREFIX, callerClassName + "：：" + formatMessage(msg));
	}

	public static void debug(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.d(callerClassName, formatMessage(msg));
	}
	public static void error(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.e(callerClassName, formatMessage(msg));
	}

	public static void debugToLogger(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Logger.t(callerClassName).d(formatMessage(msg));
	}
	public static void wtf(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.wtf(TAG, callerClassName + "：：" + formatMessage(msg));
	}

	public static void verbose(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.v(callerClassName, formatMessage(msg));
	}

	public static void warn(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.w(callerClassName, formatMessage(msg));
	}
	public static void wtfTagged(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.wtf(callerClassName, formatMessage(msg));
	}

    private static String formatMessage(String msg) {
        return showLocation ? "(" + callerFileName + ":" + callerLine + ")" + msg : msg;
    }

    public static boolean isLogEnabled() {
		return false;
	}

    /**
	 * LYB错误日志,以LYB标签开头
	 */
	public static void errorLyb(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		recordCaller(stackTrace);
		Log.e(TAG_ALT, callerClassName + "：：" + formatMessage(msg));
	}
}
