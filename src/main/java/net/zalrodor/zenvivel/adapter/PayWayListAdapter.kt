/*
 * Binds payment methods to rows of one shared layout, adding wallet-balance notes and a recharge
 * link to each row's radio mark, icon, title, label images and description. setSelectedPosition
 * and the url setter both store a value and redraw the list; getView reads the selected index to
 * check one row. Each bind attaches a new PayWayItemClickListener that reads url back from this
 * adapter when the recharge link is clicked. Rows are recycled through a holder in the view tag,
 * so every bind resets the visibility it may change.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.widget.LabelsImageView

class PayWayListAdapter(
    val context: Context,
    private val payments: ArrayList<PayWayListBean.DataBean.PaymentsBean>
) : BaseAdapter() {
    /**
     * -1 leaves every row unchecked until a position is chosen.
     */
    private var selectedPosition = -1
    private var tipText: String? = null
    var url: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItem(position: Int): Any {
        return payments[position]
    }

    override fun getCount(): Int {
        return payments.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: PayWayListViewHolder
        var tempView = convertView
        if (tempView == null) {
            tempView = View.inflate(context, R.layout.pay_way_list_view_item, null)
            holder = PayWayListViewHolder(tempView)
            tempView.tag = holder
        } else {
            holder = tempView.tag as PayWayListViewHolder
        }

        if (selectedPosition == position) {
            holder.radioImage.setImageResource(R.drawable.check_icon_checked)
        } else {
            holder.radioImage.setImageResource(R.drawable.check_icon_unchecked)
        }

        holder.cardNameView.text = payments[position].title
        Glide.with(context)
            .load(payments[position].icon)
            .into(holder.cardIconImage)

        if (payments[position].payWayBackActivityImage.isNotEmpty()) {
            holder.bankLabelImage.visibility = View.VISIBLE
            holder.bankLabelImage.setImageList(payments[position].payWayBackActivityImage as ArrayList<String>)
        } else {
            holder.bankLabelImage.visibility = View.GONE
        }
        // This first pass on the notice is overridden below: the note stays only when payBalance
        // is non-empty, and otherwise it is hidden even if a description exists.
        if (TextUtils.isEmpty(payments[position].payDescription)) {
            holder.noticeKeyView.visibility = View.GONE
        } else {
            holder.noticeKeyView.visibility = View.VISIBLE

            holder.noticeKeyView.text = payments[position].payDescription
        }
        val type = payments[position].type
        val payBalance = payments[position].payBalance
        // Hidden on every bind so a recycled row never keeps the link from an earlier row.
        holder.rechargeView.visibility = View.GONE
        if (!TextUtils.isEmpty(payBalance)) {
            val payAmount = payments[position].payAmount
            holder.noticeKeyView.visibility = View.VISIBLE
            holder.noticeKeyView.text = payments[position].payDescription
            // Type 1 always shows the balance; type 3 shows the short-balance note and the link
            // only when payAmount is set, the balance is below it and walletState is not 1, and
            // otherwise keeps the description.
            if (type == 1) {
                holder.noticeKeyView.text = "(余额:" + payBalance + "元)"
            } else if (type == 3 && !TextUtils.isEmpty(payAmount)) {
                // Both strings must parse as floats, or toFloat throws; e.g. balance "5.00" and
                // amount "12.50" compare as 5.0 < 12.5 and take the short-balance branch.
                val balance = payBalance.toFloat()
                val price = payAmount.toFloat()

                if (balance < price) {
                    if (payments[position].walletState != 1) {
                        holder.noticeKeyView.text = "(余额:" + payBalance + "元，余额不足)"
                        holder.rechargeView.visibility = View.VISIBLE
                        // Assigning flags replaces any other paint flags with the underline flag
                        // alone.
                        holder.rechargeView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }
        } else {
            holder.noticeKeyView.visibility = View.GONE
        }

        // Set on every bind, even while the link is hidden; the listener holds this adapter rather
        // than the url itself.
        holder.rechargeView.setOnClickListener(PayWayItemClickListener(this))

        return tempView!!
    }

    /**
     * Null or empty text is ignored, keeping the previous tip and skipping the redraw.
     */
    fun setTipText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        tipText = text
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class PayWayListViewHolder(val itemView: View) {
        val radioImage: ImageView = itemView.findViewById(R.id.radio_img)
        val cardIconImage: ImageView = itemView.findViewById(R.id.card_icon)
        val cardNameView: TextView = itemView.findViewById(R.id.card_name)
        val noticeKeyView: TextView = itemView.findViewById(R.id.notice_key_tv)
        val payPriceView: TextView = itemView.findViewById(R.id.item_pay_price_tv)
        val bankLabelImage: LabelsImageView = itemView.findViewById(R.id.bank_label_image2)
        val payWayItemLayout: LinearLayout = itemView.findViewById(R.id.pay_way_list_item_ll)

        val rechargeView: TextView = itemView.findViewById(R.id.to_recharge_tv)
    }
}
