package net.zalrodor.zenvivel.ktactivity

class PayWayRunnable(private val holder:PayPasswordWatcher, private  val payType : String?): Runnable {

    override fun run() {
        // payType must be non-null when this runs, or the !! throws.
        KChoosePayWayActivity.getPresenter(holder.activity).payByEcard(
            holder.activity,
            payType!!,
            KChoosePayWayActivity.getPayWay3(holder.activity)

        )
    }
}
