/*
 * Binds a list of payment-method beans to recycled row views for a single-choice list. getView
 * fills each row from its bean: a radio icon marks the row stored by setSelect, Glide loads the
 * icon, optional label images and a description are shown, and balance text is built from the
 * bean's type and amounts. setSelect, setPayAmount and setRechargeUrl store state and call
 * notifyDataSetChanged so visible rows are rebound. The recharge link opens KWebActivity with
 * whatever URL is held when it is clicked.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.content.Intent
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
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.widget.LabelsImageView

class PayWayListViewAdapter2(private val context: Context, private val list: ArrayList<PayWayListBean.DataBean.PaymentsBean>) : BaseAdapter() {
    /**
     * Starts at -1 so no row shows as checked until setSelect is called, because no valid position
     * equals it.
     */
    private var mPosition = -1
    private var payAmount: String? = null
    private var rechargeUrl: String? = null

    inner class ViewHolder(val view: View) {
        val radio_img: ImageView = view.findViewById(R.id.radio_img) as ImageView
        val card_icon: ImageView = view.findViewById(R.id.card_icon) as ImageView
        val card_name = view.findViewById<TextView>(R.id.card_name)
        val notice_key_tv = view.findViewById<TextView>(R.id.notice_key_tv)
        val item_pay_price_tv = view.findViewById<TextView>(R.id.item_pay_price_tv)
        val bank_label_image2 = view.findViewById<LabelsImageView>(R.id.bank_label_image2)
        val pay_way_list_item_ll = view.findViewById<LinearLayout>(R.id.pay_way_list_item_ll)
        val to_recharge_tv = view.findViewById<TextView>(R.id.to_recharge_tv)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        // A new row is inflated only when the list has none to recycle; the holder is cached in
        // the view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pay_way_list_view_item, null)
            holder = ViewHolder(convertView!!)
            convertView!!.tag = holder
        } else {
            holder = convertView!!.tag as ViewHolder
        }

        if (mPosition == position) {
            holder.radio_img.setImageResource(R.drawable.check_icon_checked)
        } else {
            holder.radio_img.setImageResource(R.drawable.check_icon_unchecked)
        }

        val title = list[position].title
        holder.card_name.text = title

        val icon = list[position].icon
        Glide.with(context).load(icon).into(holder.card_icon)

        val payWayBackActivityImage = list[position].payWayBackActivityImage
        // Hidden views are set to GONE rather than left alone, because a recycled row may still
        // carry another bean's labels.
        if (payWayBackActivityImage.isNotEmpty()){
            holder.bank_label_image2.visibility = View.VISIBLE
            holder.bank_label_image2.setImageList(list[position].payWayBackActivityImage as ArrayList<String>)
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

        val type = list[position].type
        var payBalance : String?=list[position].payBalance
        // Reset on every bind, since a recycled row may have shown the link for a previous
        // low-balance item.
        holder.to_recharge_tv.visibility = View.GONE
        if (!TextUtils.isEmpty(payBalance)){
            val payAmount = list[position].payAmount
            // When a balance exists, the description line is forced visible even if it was hidden
            // above, then overwritten below for type 1 or a short type-3 wallet.
            holder.notice_key_tv.visibility = View.VISIBLE
            holder.notice_key_tv.text = payDescription
            if (type == 1){
                holder.notice_key_tv.text = "(余额:$payBalance"+"元)"
            }else if (type==3){
                if (!TextUtils.isEmpty(payAmount)){
                    // Both strings must parse as floats or toFloat throws; e.g. balance "5.00" and
                    // amount "12.50" give 5.0 < 12.5, so the shortfall text and recharge link
                    // appear unless walletState is 1.
                    val b = payBalance!!.toFloat()<payAmount!!.toFloat()
                    if (b){
                        if (list[position].walletState != 1){
                            holder.notice_key_tv.text = "(余额:$payBalance"+"元，余额不足)"
                            holder.to_recharge_tv.visibility = View.VISIBLE
                            // Assigning flags replaces any existing paint flags with underline
                            // alone.
                            holder.to_recharge_tv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        }
                    }
                }
            }
        }else{
            holder.notice_key_tv.visibility = View.GONE
        }

        // The listener reads rechargeUrl when clicked, not when bound, so a later setRechargeUrl
        // takes effect on rows already shown.
        holder.to_recharge_tv.setOnClickListener {
            if (!TextUtils.isEmpty(rechargeUrl)){
                val intent = Intent(context,KWebActivity::class.java)
                intent.putExtra(KWebActivity.webUrlKey,rechargeUrl)
                context.startActivity(intent)
            }
        }
        return convertView
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    fun setSelect(position: Int) {
        mPosition = position
        notifyDataSetChanged()
    }

    /**
     * Null or empty input is ignored, keeping the prior value and skipping the refresh.
     */
    fun setPayAmount(payAmount: String?){
        if (TextUtils.isEmpty(payAmount)){
            return
        }
        this.payAmount = payAmount
        notifyDataSetChanged()
    }

    fun setRechargeUrl(url: String?){
        this.rechargeUrl = url
        notifyDataSetChanged()
    }
}
