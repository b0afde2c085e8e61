/*
 * A Runnable that, when run, passes its stored context and params to
 * ShareHelper.shareWebToTimeline under the fixed tag "share_circle".
 */
package net.zalrodor.zenvivel.utils

import android.content.Context

internal class CircleShareFallbackRunnable(private val context: Context,
                                           private val params: HashMap<String, String>) : Runnable {

    override fun run() {
        ShareHelper.shareWebToTimeline(context, params, "share_circle")
    }
}
