/*
 * Wraps an Android CountDownTimer that ticks once per second. It passes the remaining milliseconds
 * to one listener and keeps the latest value for currentCountdown. start begins a countdown only
 * when none is running, and cancel stops it.
 */
package fenlera.order.utils

import android.os.CountDownTimer

class OrderCountdown{

    /**
     * Stops any active timer and clears the running flag, so the next start call builds a fresh
     * timer.
     */
    fun cancel(){
        countdown?.cancel()
        cancel = false
    }

    /**
     * 当前剩余时长
     */
    fun currentCountdown() = currentCountdown

    /**
     * Despite its name, true means a countdown is running: isRunning reads it, start sets it and
     * cancel clears it.
     */
    private var cancel = false
    private var listeners : OrderCountdownListener? = null
    private var currentCountdown = 0L
    private var countdown : CountDownTimer? = null

    private fun isRunning() = cancel


    private fun initCountdown(totalTime : Long) : CountDownTimer{

        this.currentCountdown = totalTime

        val cd = object : CountDownTimer(totalTime, 1000) {
            override fun onFinish() {
                listeners?.apply {
                    onFinish()
                    cancel()
                    cancel = false
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                listeners?.apply {
                    onChange(millisUntilFinished)
                    currentCountdown =millisUntilFinished
                }
            }
        }

        this.countdown = cd

        return cd
    }

    fun start(listener : OrderCountdownListener, totalTime : Long){

        if(totalTime <=0 ){
            return
        }

        // While a countdown runs, a second start call only fills in a missing listener and leaves
        // the current timer and its duration untouched.
        if(isRunning()){
            if(listeners == null){
                listeners = listener
            }
            return
        }
        cancel = true
        if(listeners == null){
            listeners = listener
        }
        initCountdown(totalTime).start()

    }



}
