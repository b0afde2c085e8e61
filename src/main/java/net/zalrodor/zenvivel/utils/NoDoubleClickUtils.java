/*
 * Treats two calls no more than SPACE_TIME milliseconds apart as a double click.
 */
package net.zalrodor.zenvivel.utils;

public class NoDoubleClickUtils {


    private NoDoubleClickUtils() {
    }


    private static long lastClickTime;
    private static final int SPACE_TIME = 1000;

    /**
     * Resetting to 0 makes the next call count as a single click.
     */
    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    public synchronized static boolean isDoubleClick() {
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();    // 当前系统时间
        // Equality counts too, so calls exactly 1000 ms apart still count as a double click. Every
        // call updates lastClickTime, so clicks every 900 ms all report double clicks after the
        // first.
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isDoubleClick = true;
        }
        lastClickTime = currentTime;
        return isDoubleClick;
    }
}
