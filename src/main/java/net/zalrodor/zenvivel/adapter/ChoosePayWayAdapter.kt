/*
 * Binds payment choices to rows of one shared layout, showing each one's title, icon, label
 * images, description, a radio mark and a price. setSelectedPosition stores the chosen index and
 * redraws the list, and getView compares each row's position against it to pick the checked or
 * unchecked mark. Rows are recycled through a holder kept in the view tag, so getView resets every
 * text, color and visibility on each call.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.widget.LabelsImageView

class ChoosePayWayAdapter(private val context: Context, private val payments: ArrayList<ChoosePayWayBean.DataBean.PaymentsBean>) : BaseAdapter() {
    /**
     * -1 matches no row, so all radios stay unchecked until a position is chosen.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Redrawing is what moves the check mark off the previously selected row.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any {
        return payments[position]
    }

    override fun getCount(): Int {
        return payments.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ChoosePayWayViewHolder
        var tempView = convertView
        // A null convertView gets a fresh inflation with its holder stored in the tag; a recycled
        // view reuses that holder and skips the view lookups.
        if (tempView == null) {
            tempView = View.inflate(context, R.layout.pay_way_list_view_item, null)
            holder = ChoosePayWayViewHolder(tempView)
            tempView.tag = holder

        } else {
            holder = tempView.tag as ChoosePayWayViewHolder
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

        // The label strip shows only when label images exist; the list must be an ArrayList at
        // runtime for this cast to succeed.
        if (payments[position].payWayBackActivityImage.isNotEmpty()) {
            holder.bankLabelImage.visibility = View.VISIBLE
            holder.bankLabelImage.setImageList(payments[position].payWayBackActivityImage as ArrayList<String>)
        } else {
            holder.bankLabelImage.visibility = View.GONE
        }
        if (TextUtils.isEmpty(payments[position].payDescription)) {
            holder.noticeKeyView.visibility = View.GONE
        } else {
            holder.noticeKeyView.visibility = View.VISIBLE
            holder.noticeKeyView.text = payments[position].payDescription
        }
        val payState = payments[position].payState
        // Only payState 1 gets the black title and a visible radio; any other value dims both
        // texts and hides the radio.
        if (payState == 1) {
            holder.cardNameView.setTextColor(Color.BLACK)
            holder.noticeKeyView.setTextColor(Color.parseColor("#FFA400"))
            holder.radioImage.visibility = View.VISIBLE
        } else {
            holder.cardNameView.setTextColor(Color.parseColor("#400C1113"))
            holder.noticeKeyView.setTextColor(Color.parseColor("#400C1113"))
            holder.radioImage.visibility = View.GONE
        }

        val payAmount = payments[position].payAmount
        // Cleared first so a recycled row never keeps an old price; e.g. payAmount "30" with
        // payState 1 shows "¥30", while any other state leaves it blank.
        holder.payPriceView.text = ""
        if (!TextUtils.isEmpty(payAmount)) {
            if (payState == 1) {
                holder.payPriceView.text = "¥$payAmount"
            }
        }
        return tempView!!
    }


    inner class ChoosePayWayViewHolder(val itemView: View) {
        val radioImage: ImageView
        val cardIconImage: ImageView
        val cardNameView: TextView
        val noticeKeyView: TextView
        val payPriceView: TextView
        val bankLabelImage: LabelsImageView
        val payWayItemLayout: LinearLayout

        init {
            this.radioImage = itemView.findViewById(R.id.radio_img)
            this.cardIconImage = itemView.findViewById(R.id.card_icon)
            this.cardNameView = itemView.findViewById(R.id.card_name)
            this.noticeKeyView = itemView.findViewById(R.id.notice_key_tv)
            this.payPriceView = itemView.findViewById(R.id.item_pay_price_tv)
            this.bankLabelImage = itemView.findViewById(R.id.bank_label_image2)
            this.payWayItemLayout = itemView.findViewById(R.id.pay_way_list_item_ll)
        }
    }
}
