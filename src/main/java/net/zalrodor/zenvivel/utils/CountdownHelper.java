/*
 * Runs at most one CountDownTimer at a time and reports the time left as days, hours, minutes and
 * seconds through TickCallback. Each start method first cancels any running timer, then builds a
 * new one for the gap between now and the end moment. It starts that timer, or calls onFinish at
 * once when the window is already over. cancel is the way to stop ticks, because the field timer
 * holds the only reference.
 */
package net.zalrodor.zenvivel.utils;

import android.os.CountDownTimer;

public class CountdownHelper {
    private CountDownTimer timer;
    private int tickMillis = 1000;

    public interface TickCallback {
        void onTick(int day, int hour, int min, int second);

        void onFinish();
    }

    /**
     * @param start   开始时间，13位时为毫秒，否则为秒
     * @param minutes 倒计时时间总长度，单位分钟
     */
    public void startCountdownMinutes(long start, int minutes, TickCallback callback) {
        // Example: minutes 5 gives 5 * 60 * 1000 = 300000 ms.
        long duration = (long) minutes * 60 * tickMillis;
        // A 13-digit start is taken as milliseconds. Any other length is taken as seconds and
        // multiplied by 1000.
        long st = start * ((String.valueOf(start).length() == 13) ? 1 : tickMillis);
        long ed = st + duration;
        long now = System.currentTimeMillis();
        cancel();
        timer = createTimer(ed - now, tickMillis, callback);
        // Because of Math.abs, a start more than duration in the future also finishes at once, not
        // only a past one. In that case the new timer is stored but never started.
        if (Math.abs(now - st) > duration) {
            if (callback != null) {
                callback.onFinish();
            }
        } else {
            timer.start();
        }
    }

    private CountDownTimer createTimer(long etc, long tickMillis, CountdownHelper.TickCallback callback) {
        return new CountDownTimer(etc, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    // Dividing by tickMillis (1000) first gives whole seconds. Example: 90061000
                    // ms is 90061 s, which gives day 1, hour 1, min 1 and sec 1.
                    final int day = (int) (millisUntilFinished / tickMillis / (60 * 60 * 24));
                    final int hour = (int) (millisUntilFinished / tickMillis % (60 * 60 * 24) / (60 * 60));
                    final int min = (int) (millisUntilFinished / tickMillis % (60 * 60) / 60);
                    final int sec = (int) (millisUntilFinished / tickMillis % 60);
                    callback.onTick(day, hour, min, sec);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
    }

    /**
     * @param endMillis 毫秒
     */
    public void startUntil(long endMillis, TickCallback callback) {
        long now = System.currentTimeMillis();
        cancel();
        timer = createTimer(endMillis - now, tickMillis, callback);
        // An end equal to now is not in the past, so it still starts a timer of zero length.
        if (endMillis < now) {
            if (callback != null) {
                callback.onFinish();
            }
        } else {
            timer.start();
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
