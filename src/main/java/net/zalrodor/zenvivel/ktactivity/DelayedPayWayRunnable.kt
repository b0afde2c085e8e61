/*
 * Runs the delayed e-card payment for the given plate, using the presenter and pay way read from
 * the watcher's activity when it fires.
 */
package net.zalrodor.zenvivel.ktactivity

internal class DelayedPayWayRunnable(val owner:PlateNumberTextWatcher, val plateNumber:String):Runnable{
    override fun run() {
        KChooseConfirmPayWayActivity.getPresenterFrom(owner.activity).payByEcard(owner.activity, plateNumber,
            KChooseConfirmPayWayActivity.getPayWay2(owner.activity)
        )
    }

}
