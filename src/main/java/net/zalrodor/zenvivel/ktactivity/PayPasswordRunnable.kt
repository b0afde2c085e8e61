/*
 * Submits the entered password with the activity's current pay way to the presenter's eCardPay.
 */
package net.zalrodor.zenvivel.ktactivity

class PayPasswordRunnable(private val watcher: PwdInputTextWatcher, private val inputPwd:String) : Runnable {


    override fun run() {
        watcher.activity.mPresenter.eCardPay(watcher.activity,inputPwd,watcher.activity.currentPayWay)
    }


}
