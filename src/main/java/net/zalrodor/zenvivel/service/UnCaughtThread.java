/*
 * Handles uncaught exceptions by waiting 100 ms, logging the crash with its stack trace, then
 * ending the process with status 1.
 */
package net.zalrodor.zenvivel.service;

import android.util.Log;

public class UnCaughtThread implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "UnCaughtThread";

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			Thread.sleep(100L);
		} catch (InterruptedException e) {
			Log.e(TAG, "Error : ", e);
		}
		Log.e(TAG, "发生崩溃", ex);
		System.exit(1);
	}

}
