/*
 * Presents a full-width bottom dialog that lists payment methods, keeps the chosen one in sync
 * with SpUtils storage and shows its amount. Views are inflated in onCreate, so the setters that
 * use rootView with !! must be called after the dialog is shown. setPaymentList picks the first
 * row from the stored pay_type_id, and item clicks go through PaymentItemClickListener. Both paths
 * write pay_type_id, may write card_name, update payAmount and the total text, and enable the
 * confirm button unless the amount is zero or less. Only item clicks notify the PaySelectCallback.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PayWayDialogListAdapter
import net.zalrodor.zenvivel.model.ChoosePayWayBean.DataBean.PaymentsBean
import net.zalrodor.zenvivel.utils.SpUtils

class PayDialog(context: Context) : Dialog(context) {
    private var rootView: View? = null
    private var listener: PaySelectCallback? = null
    private var adapter: PayWayDialogListAdapter? = null
    private var payAmount: String? = null

    init {
        val window = window
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = LayoutInflater.from(context).inflate(R.layout.choose_pay_way_dialog, null)
        setContentView(rootView)
        val window = window
        val windowLayoutParams = window!!.attributes
        val ws = window.windowManager
        val display = ws.defaultDisplay //获取屏幕当前分辨率
        windowLayoutParams.width = display.width //设置当前窗口的宽为屏幕的宽
        window.attributes = windowLayoutParams
        rootView!!.findViewById<ImageView>(R.id.close_img).setOnClickListener(PaymentConfirmDismissListener())
        val findViewById = rootView!!.findViewById<ImageView>(R.id.close_img)
        // The close image is made visible only once a pay type id has been stored; with none
        // stored, the layout's own visibility stays.
        val i = SpUtils.get(context,  "pay_type_id",-1 ) as Int
        if (i != -1) {

            findViewById.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the first row whose payWay equals the stored pay_type_id and whose payState is 1, or
     * 0 otherwise; for example, stored id 3 with payWays 1,3,5 and states 1,0,1 falls back to row
     * 0, because row 1 is not in state 1.
     */
    private fun findSelectedIndex(list: List<PaymentsBean>): Int {
        val i = SpUtils.get(context, "pay_type_id", -1)
        list.forEachIndexed { index, paymentsBean ->
            if (i == paymentsBean.payWay && paymentsBean.payState == 1) {
                return index
            }
        }
        return 0
    }

    /**
     * Holds the amount of the currently selected row, and is null until setPaymentList or an item
     * click sets it.
     */
    fun getPayAmount3(): String? {
        return payAmount
    }



    /**
     * A null or empty title leaves the layout's text in place.
     */
    fun setTopTitle(topTitle: String?) {
        if(!TextUtils.isEmpty(topTitle)) {
            rootView!!.findViewById<TextView>(R.id.top_title).text = topTitle
        }
    }

    fun setSubTitle(subTitle: String?) {
        if(!TextUtils.isEmpty(subTitle)) {
            rootView!!.findViewById<TextView>(R.id.sub_title).text = subTitle
        }
    }

    /**
     * 设置支付方式
     */

    fun setPaymentList(paymentSelectList: List<PaymentsBean>) {
        // An empty list returns before anything changes, so the adapter, amount and stored id from
        // any earlier call remain.
        if (paymentSelectList.isEmpty()) {
            return
        }
        val activity = context
        //列表数据
        adapter = PayWayDialogListAdapter(activity, paymentSelectList)
        val paymentListView = rootView!!.findViewById<ListView>(R.id.pay_way_list_view)
        paymentListView.adapter = adapter
        //设置默认值规则
        val index = findSelectedIndex(paymentSelectList)
        var payBalance = paymentSelectList[index].payBalance
        if (!TextUtils.isEmpty(payBalance)) {
            if (payBalance!!.toDouble() > 0) {
                SpUtils.put(activity, "card_name", paymentSelectList[index].title)
            }
        }
        adapter?.setNoticeAndSelection(false, index)
        // Writing the id back keeps storage matched to the row shown, even when findSelectedIndex
        // fell back to 0.
        SpUtils.put(activity,  "pay_type_id", paymentSelectList[index].payWay)
        val payAmount = paymentSelectList[index].payAmount
        this.payAmount = payAmount
        rootView!!.findViewById<TextView>(R.id.total_money_tv2).text = payAmount
        val confirm1 = rootView!!.findViewById<Button>(R.id.confirm_price_btn2)
        // The button stays enabled for a null or empty amount and for positive values, while "0"
        // or "-1.5" disable it.
        confirm1.isEnabled = !(!TextUtils.isEmpty(payAmount) && payAmount!!.toDouble() <= 0)
        rootView!!.findViewById<ListView>(R.id.pay_way_list_view).onItemClickListener =
                PaymentItemClickListener(paymentSelectList)
    }

    fun getUnionpayIcon(): ImageView? {
        return rootView?.findViewById<ImageView>(R.id.unionpay_pay_icon)
    }

    fun getConfirmButton(): Button? {
        return rootView?.findViewById<Button>(R.id.confirm_price_btn2)
    }

    fun setListener(listener: PaySelectCallback) {
        this.listener = listener
    }

    /**
     * onSelect receives the clicked row position, not the payWay id.
     */
    interface PaySelectCallback {
        fun onSelect(type: Int)
    }

    /**
     * 加载显示银联入口图标
     */
    fun loadUnionpayIcon(context: Context, iconUrl: String?) {
        // Unlike showUnionpayIcon, this does nothing when the content is not inflated yet, and it
        // loads through the passed context; an empty URL hides the icon with GONE.
        val root: View? = rootView

        if (!TextUtils.isEmpty(iconUrl) && root != null) {
            root.findViewById<ImageView>(R.id.unionpay_pay_icon)?.visibility = View.VISIBLE
            val imageLoader = Glide.with(context).load(iconUrl)
            imageLoader.into(root.findViewById<ImageView>(R.id.unionpay_pay_icon))
        } else {
            root?.findViewById<ImageView>(R.id.unionpay_pay_icon)?.visibility = View.GONE
        }
    }

    /**
     * 在dialog内加载显示银联图标
     */
    fun showUnionpayIcon(iconUrl: String?) {
        // This needs the inflated content; an empty URL hides the icon with GONE.
        if (!TextUtils.isEmpty(iconUrl)) {
            val unionpayView = rootView!!.findViewById<ImageView>(R.id.unionpay_pay_icon)
            unionpayView.visibility = View.VISIBLE
            val imageLoader: RequestBuilder<Drawable> = Glide.with(context).load(iconUrl)
            imageLoader.into(rootView!!.findViewById<ImageView>(R.id.unionpay_pay_icon))
        } else {
            rootView!!.findViewById<ImageView>(R.id.unionpay_pay_icon).visibility = View.GONE
        }
    }

    private inner class PaymentConfirmDismissListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismiss()
        }
    }
    private inner class PaymentItemClickListener(private val paymentSelectList: List<PaymentsBean>?) : AdapterView.OnItemClickListener {
        /**
         * Repeats the default-selection steps of setPaymentList for the clicked row, and a
         * positive balance overwrites any earlier card_name.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            adapter!!.setNoticeAndSelection(false, position)
            val payBalance = paymentSelectList!![position].payBalance
            SpUtils.put(context, "pay_type_id", paymentSelectList[position].payWay)

            //判断余额支付大于0更新卡片名称,重复时会覆盖
            if (!TextUtils.isEmpty(payBalance)) {
                if (payBalance!!.toDouble() > 0) {
                    SpUtils.put(context, "card_name", paymentSelectList[position].title)
                }
            }
            payAmount = paymentSelectList[position].payAmount
            // These lookups go through the dialog window's content instead of through rootView.
            if (findViewById<View>(R.id.total_money_tv2) != null) {
                findViewById<TextView>(R.id.total_money_tv2).text = payAmount
            }

            val confirm = findViewById<Button>(R.id.confirm_price_btn2)
            if (!TextUtils.isEmpty(payAmount) && payAmount?.toDouble()!! <= 0) {
                confirm.isEnabled = false
            } else {
                confirm.isEnabled = true
            }
            // Runs last, after storage and views show the new row.
            if (listener != null) {
                listener!!.onSelect(position)
            }
        }
    }
}
