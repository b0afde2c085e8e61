package net.zalrodor.zenvivel.ktactivity

class PayWayRunnable(private val holder:PayPasswordWatcher, private  val payType : String?): Runnable {

    override fun run() {
        // payType (the typed password) must be non-null when this runs, or the !! throws.
        holder.activity.mPresenter.payByEcard(
            holder.activity,
            payType!!,
            holder.activity.payWay

        )
    }
}
