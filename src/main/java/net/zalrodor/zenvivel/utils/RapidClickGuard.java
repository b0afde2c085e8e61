/*
 * Treats a click as rapid when it comes within 1000 ms of the previous call, inclusive. Every call
 * records its time, even a rapid one, so clicks 900 ms apart stay rapid; the first call, or the
 * first after reset, is not.
 */
package net.zalrodor.zenvivel.utils;

public class RapidClickGuard {

    private static final int RAPID_CLICK_INTERVAL_MS = 1 * 1000;

    private static long lastClickTime;

    private RapidClickGuard() {
    }

    public static void reset() {
        lastClickTime = 0;
    }

    public static synchronized boolean isRapidClick() {
        final long curTime = System.currentTimeMillis();
        final boolean rapidClick = curTime - lastClickTime <= RAPID_CLICK_INTERVAL_MS;
        lastClickTime = curTime;
        return rapidClick;
    }
}
