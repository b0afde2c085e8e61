/*
 * Runs an Android countdown that reports the remaining time to a callback as days, hours, minutes
 * and seconds, then calls its finish handler. Both start overloads do the same steps: work out how
 * many milliseconds remain until an end moment, cancel any running timer through onDestroy, and
 * build a new one with getTimer. They then either start that timer or call onFinish at once when
 * the time has already passed. One instance holds at most one live timer in mTimer, and calling
 * onDestroy stops any further ticks.
 */
package net.zalrodor.zenvivel.utils;

import android.os.CountDownTimer;

public class CountDownUtil {
    private CountDownTimer mTimer;
    /**
     * Tick period in milliseconds. It is also the milliseconds-per-second factor in every
     * conversion, so changing it changes both the tick rate and the unit math.
     */
    private int interval = 1000;

    // startStamp 开始时间的时间戳(秒或毫秒) ，renewalDay单位是分钟
    public void start(long startStamp, int renewalDay, OnCountDownCallBack callBack) {
        // Converts minutes to milliseconds in long arithmetic. For example,
        // 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms.
        long totalMillis = (long) renewalDay * 60 * interval;
        // A 13-digit value is taken as milliseconds and any other length as seconds. For example,
        // 1700000000 (10 digits) is multiplied by 1000 on the next line.
        long isSS = String.valueOf(startStamp).length() == 13 ? 1 : 0;  // 是否是以毫秒为单位的时间戳
        startStamp = startStamp * (isSS != 0 ? 1 : interval);
        long endStamp = startStamp + totalMillis;
        long currentStamp = System.currentTimeMillis();
        long millisInFuture = endStamp - currentStamp;
        // The timer is built before the expiry check, so mTimer is replaced even when it is never
        // started. As in the two-argument start, any earlier timer is cancelled first.
        onDestroy();
        mTimer = getTimer(millisInFuture, interval, callBack);
        // The check uses the absolute distance between now and the start. So a start stamp that
        // lies further in the future than the duration also counts as expired.
        if (Math.abs(currentStamp - startStamp) > totalMillis) {
            // 如果时差值大于设定的时间（renewalDay） 则认为已经失效了，没有必要继续
            if (callBack != null) {      // 完成回调
                callBack.onFinish();
            }
            return;
        }
        mTimer.start();
    }

    private CountDownTimer getTimer(long millisInFuture, long interval, OnCountDownCallBack callBack) {
        return new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int left_min = 0, left_sec = 0, left_hour = 0, left_day = 0;
                // min可以大于60，转换为显示形式，需要减去进位。比如71分，表示1小时11分，因此需要减去60
                long min = millisUntilFinished / interval / 60;
                left_sec = (int) (millisUntilFinished / interval % 60);
                if (min >= 60) {
                    left_hour = (int) (min / 60);
                    left_min = (int) (min % 60);
                } else {
                    left_min = (int) min;
                }
                // Hours past 24 roll over into days, so 50 hours becomes 2 days and 2 hours.
                if (left_hour >= 24) {
                    left_day = (int) (left_hour / 24);
                    left_hour = left_hour % 24;
                }
                if (callBack != null) {
                    callBack.onProcess(left_day, left_hour, left_min, left_sec);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) callBack.onFinish();
            }
        };
    }

    /**
     * 开始计时
     *
     * @param endTimes 到期时间(毫秒)
     */
    public void start(long endTimes, OnCountDownCallBack callBack) {
        long currentTimes = System.currentTimeMillis();
        onDestroy();

        // This is negative when the end time has passed, and the check below then reports finish
        // without starting the timer.
        long millisInFuture = endTimes - currentTimes;
        mTimer = getTimer(millisInFuture, interval, callBack);
        if (endTimes < currentTimes) {      // 结束时间小于当前时间
            if (callBack != null) {      // 完成回调
                callBack.onFinish();
            }
            return;
        }
        mTimer.start();
    }

    /**
     * Does nothing when no timer exists, so it can be called more than once.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Receives the broken-down remaining time on each tick, then one finish event.
     */
    public interface OnCountDownCallBack {
        // 日，时，分，秒
        void onProcess(int day, int hour, int min, int second);
        void onFinish();
    }
}
