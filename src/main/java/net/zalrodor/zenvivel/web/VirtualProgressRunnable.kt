package net.zalrodor.zenvivel.web

import android.widget.ProgressBar

import net.zalrodor.zenvivel.R

/**
 * 虚拟进度的runnable
 */
internal class VirtualProgressRunnable(val floatWebView: KFloatWebView)  : Runnable {
    /**
     * Blocks its thread in a loop, posting a step to handler every 100 ms until the bar reaches
     * max. handler must be non-null.
     */
    override fun run() {
        while (true) {
            val virtual_progress = floatWebView.findViewById<ProgressBar>(R.id.virtual_progress)
            if (virtual_progress.progress >= virtual_progress.max) {
                break
            }
            try {
                Thread.sleep(100)
                floatWebView.handler!!.post(VirtualProgressUpdater(this@VirtualProgressRunnable))
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return
            }

        }
    }
}
