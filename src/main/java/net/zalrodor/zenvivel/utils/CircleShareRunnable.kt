/*
 * A Runnable that, when run, passes its context and params to ShareHelper.shareWebToSession under
 * the same "share_circle" tag.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context

internal class CircleShareRunnable(private val context: Context,
                                   private val params: HashMap<String, String>) : Runnable {

    override fun run() {
        ShareHelper.shareWebToSession(context, params, "share_circle")
    }
}
