/*
 * Runnable that asks the fragment held by a NewUserDismissListener to show its oil type tip.
 */
package net.zalrodor.zenvivel.kfragment

internal class NestedRefreshRunnable(private val holder: NewUserDismissListener) : Runnable {
    override fun run() { holder.fragment.showOilTypeTip() }
}
