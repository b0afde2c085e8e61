package net.zalrodor.zenvivel.ktactivity

/**
 * When run, pays the order with the e-card password through the activity's presenter.
 */
internal class InputPriceRunnable(watcher: PwdTextWatcher, password: String) : Runnable {

    private val watcher = watcher
    private val password = password

    override fun run() {
        watcher.activity.presenterFor!!.eCardPay(watcher.activity, password)
    }
}
