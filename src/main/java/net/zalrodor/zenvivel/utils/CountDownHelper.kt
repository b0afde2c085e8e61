/*
 * Wraps Android's CountDownTimer so that each tick and the finish go to one optional listener, and
 * tracks through isRunning whether ticks have arrived.
 */
package net.zalrodor.zenvivel.utils

import android.os.CountDownTimer

class CountDownHelper(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    private var listener: CountDownListener? = null
    var isRunning = false
        private set

    override fun onFinish() {
        listener?.onFinish()
        isRunning = false

    }

    override fun onTick(millisUntilFinished: Long) {
        // This is set on each tick rather than at start, so isRunning stays false until the first
        // onTick.
        isRunning = true
        listener?.onTick2(millisUntilFinished)
    }

    fun setCountDownTimerListener(listener: CountDownListener) {
        this.listener = listener
    }

    interface CountDownListener {
        fun onTick2(millisUntilFinished: Long)
        fun onFinish()
    }
}
