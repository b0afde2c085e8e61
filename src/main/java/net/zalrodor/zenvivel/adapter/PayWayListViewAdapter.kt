/*
 * Binds payment-method entries to the rows of a list view and marks the position passed to
 * setSelect with a checked icon. setSelect stores that position and calls notifyDataSetChanged,
 * after which getView redraws each visible row from the list and the stored position. Rows are
 * recycled through a ViewHolder kept in the view's tag, so each bind sets every displayed field on
 * both branches. Promotion images go to a LabelsImageView, which is hidden when the item has none.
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

/**
 * 支付方式  listview适配器
 */
class PayWayListViewAdapter(
        private val context: Context,
        private val list: ArrayList<ChoosePayWayBean.DataBean.PaymentsBean>
) : BaseAdapter() {

    /**
     * -1 matches no position, so no row is checked until setSelect is called.
     */
    private var mPosition : Int = -1

    fun setSelect(position: Int) {
        mPosition = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: ViewHolder?
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pay_way_list_view_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // The check icon depends only on mPosition, so changing the selection requires setSelect;
        // editing the list alone leaves the mark where it was.
        if (mPosition == position) {
            holder.radio_img.setImageResource(R.drawable.check_icon_checked)
        } else{
            holder.radio_img.setImageResource(R.drawable.check_icon_unchecked)
        }

        val title = list[position].title
        holder.card_name.text = title
        val icon = list[position].icon
        Glide.with(context).load(icon).into(holder.card_icon)
        val imageBean = list[position]
        // Typed as a non-null List<String>, so each item has to supply a list. An empty list hides
        // the label view, and a non-empty one is handed to it in full.
        val payWayBackActivityImage: List<String> = imageBean.payWayBackActivityImage
        if(payWayBackActivityImage.isNotEmpty()){
            holder.bank_label_image2.visibility = View.VISIBLE
            holder.bank_label_image2.setImageList(imageBean.payWayBackActivityImage as ArrayList<String>)
        }else{
            holder.bank_label_image2.visibility = View.GONE
        }
        val payDescription = list[position].payDescription
        if (TextUtils.isEmpty(payDescription)) {
            holder.notice_key_tv.visibility = View.GONE
        } else {
            holder.notice_key_tv.visibility = View.VISIBLE
            holder.notice_key_tv.text = payDescription
        }
        // Only payState 1 is shown as usable. Other values give a dimmed name and description and
        // hide the check icon, so such a row never appears checked, even when it is at mPosition.
        if (list[position].payState == 1) {
            holder.card_name.setTextColor(Color.BLACK)
            holder.notice_key_tv.setTextColor(Color.parseColor("#FFA400"))
            holder.radio_img.visibility = View.VISIBLE
        } else {
            holder.card_name.setTextColor(Color.parseColor("#400C1113"))
            holder.notice_key_tv.setTextColor(Color.parseColor("#400C1113"))
            holder.radio_img.visibility = View.GONE
        }
        val payAmount = list[position].payAmount
        // Set only for payState 1 with a non-empty amount, e.g. "30" becomes "¥30". Other rows
        // show no price.
        if (!TextUtils.isEmpty(payAmount) && list[position].payState==1) {
            holder.item_pay_price_tv.text = "¥$payAmount"
        } else {
            holder.item_pay_price_tv.text = ""
        }
        return convertView
    }

    inner class ViewHolder(val view: View) {
        val radio_img: ImageView = view.findViewById(R.id.radio_img)
        val card_icon: ImageView = view.findViewById(R.id.card_icon)
        val card_name = view.findViewById<TextView>(R.id.card_name)
        val bank_label_image2 = view.findViewById<LabelsImageView>(R.id.bank_label_image2)
        val notice_key_tv = view.findViewById<TextView>(R.id.notice_key_tv)

        val item_pay_price_tv = view.findViewById<TextView>(R.id.item_pay_price_tv)
        val pay_way_list_item_ll = view.findViewById<LinearLayout>(R.id.pay_way_list_item_ll)
    }
}
