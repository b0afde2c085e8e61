/*
 * Item click handler for PayDialog's payment list that ignores rows whose payState is not 1. For
 * any other row, it saves the card title when the balance is positive and marks the row selected
 * in the dialog's adapter. It then shows and stores the row's payAmount, sets the confirm button
 * from that amount, and finally notifies the dialog's selection callback.
 */
package net.zalrodor.zenvivel.widget

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.utils.SpUtils

internal class PaymentItemClickListener(private val dialog: PayDialog, private val payments: List<*>) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Each element is cast to ChoosePayWayBean.DataBean.PaymentsBean, so the list must hold
        // only that type.
        if ((payments[position] as ChoosePayWayBean.DataBean.PaymentsBean).payState != 1) {
            return
        }
        val payBalance = (payments[position] as ChoosePayWayBean.DataBean.PaymentsBean).payBalance
        if (!TextUtils.isEmpty(payBalance) && payBalance.toDouble() > 0) {
            SpUtils.put(dialog.context, "card_name", (payments[position] as ChoosePayWayBean.DataBean.PaymentsBean).title)
        }
        dialog.getAdapter()?.setNoticeAndSelection(true, position)
        dialog.getContentView()!!.findViewById<TextView>(R.id.total_money_tv2).text = (payments[position] as ChoosePayWayBean.DataBean.PaymentsBean).payAmount
        dialog.setPayAmount((payments[position] as ChoosePayWayBean.DataBean.PaymentsBean).payAmount)
        // An amount of "0.00" disables the button, "12.5" enables it, and a null or empty amount
        // leaves it enabled.
        dialog.getContentView()!!.findViewById<Button>(R.id.confirm_price_btn2).isEnabled = if (dialog.getPayAmount() != null && !TextUtils.isEmpty(dialog.getPayAmount())) dialog.getPayAmount()!!.toDouble() > 0 else true
        dialog.getPaySelectCallback()?.onSelected(position)
    }


}
