package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.PayDialog

class PaySelectListener(private val activity: KPrivateCarTwoActivity) : PayDialog.PaySelectCallback {
    override fun onPaySelected(position: Int) {
        // position must be a valid index into paymentSelectList.
        val item = activity.paymentSelectList[position]
        activity.payWayText = item.payWay
    }
}
