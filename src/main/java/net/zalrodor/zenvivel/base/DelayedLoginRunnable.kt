/*
 * Calls toLogin on the activity reached through the listener chain, passing the stored token and
 * two empty strings.
 */
package net.zalrodor.zenvivel.base

internal class DelayedLoginRunnable internal constructor(private val holder: DelayedPostRunnable) :
    Runnable {
    override fun run() {
        holder.holder.activity.toLogin(
            holder.token,
            "",
            ""
        )
    }

}
