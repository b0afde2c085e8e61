/*
 * Shows a bottom-anchored, non-cancelable dialog that lists payment methods and remembers the
 * chosen one. onCreate inflates the layout and must run before setListData, setSubTitle,
 * setTopTitle or setLeftBottomIcon, because they dereference the inflated view with !!.
 * setListData picks a default row. After that, each tap on a row whose payState is 1 updates the
 * preference keys "pay_type_id" and "card_name", the shown amount and the confirm button, and then
 * notifies the OnItemClick listener. Callers read the current amount with getOriginalCost and
 * attach the confirm action through getConfrimBtn.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PayWayDialogAdapter
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.utils.SPUtils

class ChoosePayWayDialog(context: Context) : Dialog(context) {

    private var content: View? = null
    private var itemCick: OnItemClick? = null
    private var payWayDialogAdapter: PayWayDialogAdapter? = null
    /**
     * Amount of the currently selected row; it stays null until setListData runs with a non-empty
     * list.
     */
    private var mOriginalCost: String? = null

    init {
        val win = window
        win?.run {
            setWindowAnimations(R.style.dialogWindowAnim)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            // The dialog stays open on an outside touch and on back, so the close image set up in
            // onCreate is the in-dialog way to dismiss it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(context).inflate(R.layout.choose_pay_way_dialog, null)
        setContentView(content!!)
        val lp: WindowManager.LayoutParams = window.attributes
        // Stretches the window to the full display width, whatever width the layout itself
        // declares.
        lp.width = window.windowManager.defaultDisplay.width
        window.attributes = lp
        content!!.findViewById<ImageView>(R.id.close_img).setOnClickListener { dismiss() }
        // The close image is made visible only when a payment type was stored earlier; otherwise
        // it keeps the visibility the layout gives it.
        val i = SPUtils.get(context, "pay_type_id", -1) as Int
        if (i != -1) {
            content!!.findViewById<ImageView>(R.id.close_img).visibility = View.VISIBLE
        }
    }

    /**
     * 设置数据集合
     */
    fun setListData(paymentSelectList: List<ChoosePayWayBean.DataBean.PaymentsBean>) {
        // An empty list leaves the adapter, the click listener and the stored selection untouched.
        if (paymentSelectList.isEmpty()) {
            return
        }
        payWayDialogAdapter = PayWayDialogAdapter(context, paymentSelectList)
        val listView = content!!.findViewById<ListView>(R.id.pay_way_list_view)
        listView.adapter = payWayDialogAdapter

        // Falls back to the first entry with payState 1, or index 0 when none has it.
        var defaultPosition = getDefaultPosition(paymentSelectList)

        // 如果余额大于0,须要保存下余额卡的名字
        val payBalance = paymentSelectList[defaultPosition].payBalance
        // A blank balance is skipped. A balance such as "12.5" stores the row's title as
        // "card_name", while "0" leaves any earlier name in place.
        if (!TextUtils.isEmpty(payBalance)) {
            if (payBalance.toDouble() > 0)
                SPUtils.put(context, "card_name", paymentSelectList[defaultPosition].title)
        }

        payWayDialogAdapter?.setSelect(false, defaultPosition)

        // Persisting the default payWay makes the next getDefaultPosition call prefer this row
        // again, as long as it is still selectable.
        SPUtils.put(context, "pay_type_id", paymentSelectList[defaultPosition].payWay)
        mOriginalCost = paymentSelectList[defaultPosition].payAmount
        content!!.findViewById<TextView>(R.id.total_money_tv2).text = mOriginalCost
        // The button is disabled only for a non-positive amount: "" and "9.90" enable it, "0.00"
        // disables it.
        content!!.findViewById<Button>(R.id.confirm_price_btn2).isEnabled = (TextUtils.isEmpty(mOriginalCost) || mOriginalCost!!.toDouble() > 0)

        content!!.findViewById<ListView>(R.id.pay_way_list_view).setOnItemClickListener { parent, view, position, id ->
            val paymentsBean = paymentSelectList[position]
            if (paymentsBean.payState != 1) {
                // 不可选的支付方式不响应
                return@setOnItemClickListener
            }

            // 如果余额大于0,须要保存下余额卡的名字
            val payBalance = paymentSelectList[position].payBalance
            if (!TextUtils.isEmpty(payBalance)) {
                if (payBalance.toDouble() > 0)
                    SPUtils.put(context, "card_name", paymentSelectList[position].title)
            }

            payWayDialogAdapter?.setSelect(true, position)
            SPUtils.put(context, "pay_type_id", paymentsBean.payWay)
            content!!.findViewById<TextView>(R.id.total_money_tv2).text = paymentSelectList[position].payAmount
            mOriginalCost = paymentSelectList[position].payAmount
            content!!.findViewById<Button>(R.id.confirm_price_btn2).isEnabled = (TextUtils.isEmpty(mOriginalCost) || mOriginalCost!!.toDouble() > 0)
            // The preference, label and button are updated before the listener fires, so the
            // callback can already read the new amount through getOriginalCost.
            if (itemCick != null) {
                itemCick!!.onItemClick(position)
            }
        }
    }

    /**
     * Chooses the initial row: the first row whose payWay equals the stored "pay_type_id" and
     * whose payState is 1. Example: a stored id of 3 with rows payWay [1,3] and payState [1,0]
     * skips row 1 because it is not selectable, and the fallback returns 0.
     */
    private fun getDefaultPosition(list: List<ChoosePayWayBean.DataBean.PaymentsBean>) : Int {
        val currentPayTypeId = SPUtils.get(context, "pay_type_id", -1)

        for (i in 0 until list.size) {
            val paymentsBean = list[i]
            if (currentPayTypeId == paymentsBean.payWay && paymentsBean.payState == 1) {
                return i
            }
        }
        val firstSelectable = list.indexOfFirst { it.payState == 1 }
        return if (firstSelectable >= 0) firstSelectable else 0
    }

    /**
     * Returns null if called before onCreate has inflated the view.
     */
    fun getConfrimBtn() = content?.findViewById<Button>(R.id.confirm_price_btn2)
    fun getOriginalCost() = mOriginalCost

    fun setonItemClick(listener: OnItemClick) {
        itemCick = listener
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    /**
     * Null or empty text keeps the layout's default title.
     */
    fun setSubTitle(notice: String?) {
        if (!TextUtils.isEmpty(notice))
            content!!.findViewById<TextView>(R.id.sub_title).text = notice
    }

    fun setTopTitle(title: String?) {
        if (!TextUtils.isEmpty(title))
            content!!.findViewById<TextView>(R.id.top_title).text = title
    }

    /**
     * Returns the same ImageView that setOtherPayIcon and setLeftBottomIcon show, hide and load
     * into.
     */
    fun getCouponIcon() = content?.findViewById<ImageView>(R.id.unionpay_pay_icon)

    /**
     * 设置左下角图片
     */
    fun setOtherPayIcon(context: Context, bankActivityTeHuiImg: String?) {
        // Before onCreate the ?. calls make this a no-op; an empty URL hides the icon.
        if (TextUtils.isEmpty(bankActivityTeHuiImg) || content == null) {
            content?.findViewById<ImageView>(R.id.unionpay_pay_icon)?.visibility = View.GONE
        } else {
            content?.findViewById<ImageView>(R.id.unionpay_pay_icon)?.visibility = View.VISIBLE
            Glide.with(context)
                    .load(bankActivityTeHuiImg)
                    .into(content!!.findViewById<ImageView>(R.id.unionpay_pay_icon))
        }
    }

    /**
     * 设置左下角图片
     */
    fun setLeftBottomIcon(payWayBankIcon: String?) {
        // Unlike setOtherPayIcon, this dereferences content with !!, so onCreate must have run;
        // the image is loaded with the dialog's own context.
        if (TextUtils.isEmpty(payWayBankIcon)) {
            content!!.findViewById<ImageView>(R.id.unionpay_pay_icon).visibility = View.GONE
        } else {
            content!!.findViewById<ImageView>(R.id.unionpay_pay_icon).visibility = View.VISIBLE
            Glide.with(context)
                    .load(payWayBankIcon)
                    .into(content!!.findViewById<ImageView>(R.id.unionpay_pay_icon))
        }
    }
}
