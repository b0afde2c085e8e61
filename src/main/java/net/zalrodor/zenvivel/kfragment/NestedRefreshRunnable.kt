package net.zalrodor.zenvivel.kfragment

class NestedRefreshRunnable(private val holder: NewUserDismissListener) : Runnable {
    override fun run() { holder.fragment.showOilTypeTip() }
}
