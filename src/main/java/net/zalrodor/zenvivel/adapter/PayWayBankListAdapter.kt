/*
 * Fills a ListView with payment methods, reusing rows through a view holder kept in each row's
 * tag. showBankIcon picks between two row styles: the method's remote icon with a mark only on the
 * selected row, or a radio image toggled between checked and unchecked. Assigning selectedPosition
 * redraws the whole list. Rows also show activity label images, a suggestion badge and a pay tag
 * when the bean has them.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.widget.LabelsImageView

class PayWayBankListAdapter(private val context: Context, private val payWays: List<PayWayListBean.DataBean.PaymentsBean>) : BaseAdapter() {

    /**
     * 是否展示银行icon。
     */
    var showBankIcon = false
    /**
     * -1 selects no row, since positions start at 0.
     */
    var selectedPosition = -1
        set(selectedPosition) {
            field = selectedPosition
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return payWays.size
    }

    override fun getItem(position: Int): Any {
        return payWays[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        // Only new rows are inflated and given a holder; recycled rows bring theirs in the tag, so
        // the lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pay_way_bank_list_view_item, null)
            holder = ViewHolder(convertView!!)
            convertView.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
        }
        // Icon mode loads the bean's icon through Glide and hides the radio image.
        if (showBankIcon) {
            holder.bankIcon.visibility = View.VISIBLE
            Glide.with(context).load(payWays[position].icon).into(holder.bankIcon)
            holder.radioImg.visibility = View.GONE

            if (selectedPosition == position) {
                holder.radioImg2.visibility = View.VISIBLE
                holder.radioImg2.setImageResource(R.drawable.select_icon3)
            } else {
                holder.radioImg2.visibility = View.GONE
            }

        } else {
            // Radio mode hides the icon-mode mark and swaps radioImg between checked and unchecked
            // drawables.
            holder.radioImg2.visibility = View.GONE

            if (selectedPosition == position) {
                holder.radioImg.setImageResource(R.drawable.check_icon_checked)
            } else {
                holder.radioImg.setImageResource(R.drawable.check_icon_unchecked)
            }

        }

        val payWayBackActivityImage = payWays[position].payWayBackActivityImage
        // Each optional element sets visibility in both branches, since a recycled row may still
        // show it from its previous bean.
        if (!payWayBackActivityImage.isEmpty()) {
            holder.bankLabelImage.visibility = View.VISIBLE
            holder.bankLabelImage.setImageList(payWays[position].payWayBackActivityImage as ArrayList<String>)
        } else {
            holder.bankLabelImage.visibility = View.GONE
        }
        holder.bankName.text = payWays[position].title


        // Only isSuggestion equal to 1 shows the badge.
        if (payWays[position].isSuggestion == 1){
            holder.isSuggestionTv.visibility = View.VISIBLE
        }else{
            holder.isSuggestionTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(payWays[position].payTag)){
            holder.payTagTv.visibility = View.VISIBLE
            holder.payTagTv.text = payWays[position].payTag
        }else{
            holder.payTagTv.visibility = View.GONE
        }
        return convertView
    }


    internal inner class ViewHolder(val view: View) {
        val bankLabelImage: LabelsImageView = view.findViewById(R.id.bank_label_image)
        val radioImg: ImageView = view.findViewById(R.id.radio_img)
        val radioImg2: ImageView = view.findViewById(R.id.radio_img2)
        val bankName: TextView = view.findViewById(R.id.bank_name)
        val bankIcon: ImageView = view.findViewById(R.id.bank_icon)
        val payTagTv = view.findViewById<TextView>(R.id.pay_tag_tv)
        val isSuggestionTv = view.findViewById<TextView>(R.id.is_suggestion_tv)
    }
}
