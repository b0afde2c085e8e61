package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.PayDialog

class PaySelectListener(private val activity: KPrivateCarTwoActivity) : PayDialog.PaySelectCallback {
    override fun onSelect(position: Int) {
        // position must be a valid index into payWays.
        val item = activity.payWays[position]
        activity.payType = item.payWay
    }
}
