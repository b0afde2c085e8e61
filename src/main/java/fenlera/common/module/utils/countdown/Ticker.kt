package fenlera.common.module.utils.countdown

import android.os.Handler
import android.os.Looper

/**
 * One countdown on the main thread: every step it reports the time left (whole seconds and
 * milliseconds), the last report (nothing left) with finished = true.
 */
class Ticker(private val step: Long, private val total: Long, private val listener: OnTickListener) {

    interface OnTickListener {
        fun onTick(seconds: Int, millis: Long, finished: Boolean)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var left = total

    private val tick = object : Runnable {
        override fun run() {
            left = (left - step).coerceAtLeast(0L)
            val finished = left == 0L
            listener.onTick((left / 1000).toInt(), left, finished)
            if (!finished) {
                handler.postDelayed(this, step)
            }
        }
    }

    fun start() {
        left = total
        handler.postDelayed(tick, step)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
