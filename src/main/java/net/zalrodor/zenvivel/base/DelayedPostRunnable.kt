/*
 * When run, posts a DelayedLoginRunnable for 300 ms later. Handler() binds to the calling thread's
 * looper, so this must run on a looper thread such as the UI thread.
 */
package net.zalrodor.zenvivel.base

import android.os.Handler

internal class DelayedPostRunnable internal constructor(
    internal val holder: OneKeyLoginListener,
    internal val token: String
) : Runnable {
    override fun run() {
        Handler().postDelayed(DelayedLoginRunnable(this), 300)
    }

}
