/*
 * Runnable that calls showEplusCard on MyFragment each time it runs.
 */
package net.zalrodor.zenvivel.kfragment

internal class MyFragmentRefreshRunnable(private val fragment: MyFragment) : Runnable {
    override fun run() {
        fragment.showEplusCard()
    }
}
