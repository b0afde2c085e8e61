/*
 * Singleton that reports a call as a fast repeat when it arrives within a given interval of the
 * last accepted call.
 */
package fenlera.aop.module.util;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class AopClickUtil {
    private static long mLastClickTime;

    private AopClickUtil() { }

    @NotNull
    public static final AopClickUtil INSTANCE = new AopClickUtil();

    public final boolean isFastDoubleClick(long intervalTime) {
        boolean result;
        long currentClickTime = SystemClock.elapsedRealtime();
        // Only accepted calls update the shared timestamp: with interval 500, calls at 1000, 1300
        // and 1600 ms return false, true, false.
        if (Math.abs(currentClickTime - mLastClickTime) < intervalTime) {
            result = true;
        } else {
            result = false;
            mLastClickTime = currentClickTime;
        }
        return result;
    }
}
