package net.zalrodor.zenvivel.ktactivity

/**
 * When run, passes param1 to the activity's presenter as the maximum discount price.
 */
internal class InputPriceRunnable(outerinstance: PwdTextWatcher, param1: String) : Runnable {

    private val outerInstance = outerinstance
    private val param1 = param1

    override fun run() {
        KInputPriceActivity.getPresenterFor(outerInstance.activity).setMaxDiscountPrice(outerInstance.activity, param1)
    }
}
