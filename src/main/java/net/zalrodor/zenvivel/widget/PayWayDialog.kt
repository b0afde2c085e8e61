/*
 * A centred dialog that lists payment methods in a ListView through PayWayBankListAdapter. The
 * constructor inflates the layout, and onCreate sizes the window, wires the close button and
 * builds the adapter. The pre-selected row comes from a stored dialog index, or, when none is
 * stored, from matching the stored pay type against the list. Row taps go to
 * PayWayItemClickListener, which receives this dialog and the adapter.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PayWayBankListAdapter
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.utils.SpUtils

/**
 * Description: 选择支付方式的dialog
 */
class PayWayDialog : Dialog {
    val activityContext: Context
    private var contentView: View
    val payments: ArrayList<PayWayListBean.DataBean.PaymentsBean>

    constructor(mContext: Context, bankList: ArrayList<PayWayListBean.DataBean.PaymentsBean>) : super(mContext) {
        activityContext = mContext
        this.payments = bankList
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        contentView = LayoutInflater.from(activityContext).inflate(R.layout.pay_way_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        val window = window
        val lp = window!!.attributes
        val m = window.windowManager
        val d = m.defaultDisplay  //为获取屏幕宽、高
        // The window is sized from the display; for example, a 1080x1920 screen gives 907x1152 px
        // (1080*0.84=907.2 and 1920*0.6=1152), with toInt truncating the fraction.
        lp.width = (d.width * 0.84).toInt()
        lp.height = (d.height * 0.6).toInt()
        window.attributes = lp   //设置宽高
        contentView.findViewById<ImageView>(R.id.close_img).setOnClickListener(CloseClickListener(this))
        //初始化适配器
        val adapter = PayWayBankListAdapter(activityContext, payments)
        adapter.showBankIcon = true
        // -1, meaning nothing stored, picks the row that matches the saved pay type; -2 means no
        // row is selected; any other value is used directly as the row position.
        val index = SpUtils.get(context, "dialog_select_index", -1) as Int
        when (index) {
            -1 -> adapter.selectedPosition = findSelectedIndex(payments)
            -2 -> adapter.selectedPosition = -1
            else -> adapter.selectedPosition = index
        }
        contentView.findViewById<ListView>(R.id.pay_way_list).adapter = adapter
        contentView.findViewById<ListView>(R.id.pay_way_list).onItemClickListener = PayWayItemClickListener(this, adapter)
    }

    /**
     * Returns the first row whose payWay equals the stored pay_type_id and whose payState is 1, or
     * -1 when no row matches, including for an empty list.
     */
    private fun findSelectedIndex(list: List<PayWayListBean.DataBean.PaymentsBean>): Int {
        val index = SpUtils.get(context, "pay_type_id", -1)
        val totalSize = list.size
        for (i in 0 until totalSize) {
            if (index == list[i].payWay && list[i].payState == 1) {
                return i
            }
        }
        return -1
    }

}
