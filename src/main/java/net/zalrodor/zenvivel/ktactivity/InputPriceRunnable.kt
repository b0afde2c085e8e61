package net.zalrodor.zenvivel.ktactivity

/**
 * When run, pays the order with the e-card password param1 through the activity's presenter.
 */
internal class InputPriceRunnable(outerinstance: PwdTextWatcher, param1: String) : Runnable {

    private val outerInstance = outerinstance
    private val param1 = param1

    override fun run() {
        outerInstance.activity.presenterFor!!.eCardPay(outerInstance.activity, param1)
    }
}
