/*
 * Lists payment methods as radio rows. Each row shows a title, an icon that Glide loads from the
 * item's icon value, a radio drawn on or off, and a balance line only when the item has a balance.
 * One row is selected at a time, starting with the first, and setSelectedPosition redraws the list
 * to move the selection. Rows recycle through a holder kept in the view tag.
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
import net.zalrodor.zenvivel.model.ChoosePayWayBean

class PayWayAdapter : BaseAdapter {

    private val context: Context
    private val payments: ArrayList<ChoosePayWayBean.DataBean.PaymentsBean>
    /**
     * Starts at 0, so the first payment shows as chosen before any call to setSelectedPosition.
     */
    private var selectedPosition: Int

    constructor(context: Context, payments: ArrayList<ChoosePayWayBean.DataBean.PaymentsBean>){
        this.context = context
        this.payments = payments
        this.selectedPosition = 0
    }

    /**
     * Any index is accepted; one outside the list leaves every radio off.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition = position
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return payments.size
    }

    override fun getItem(position: Int): Any {
        return payments[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder : PayWayViewHolder
        var view: View
        // A recycled row's tag must hold a PayWayViewHolder, which only this inflate branch
        // creates.
        if (convertView==null){
            view = View.inflate(context, R.layout.pay_way_list_item, null)
            holder = PayWayViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as PayWayViewHolder
        }

        // Both radio images are set explicitly, since a recycled row still carries the previous
        // row's state.
        if (selectedPosition == position){
            holder.radioImage.setImageResource(R.drawable.radio_on)
        } else {
            holder.radioImage.setImageResource(R.drawable.radio_off)
        }

        holder.itemTitle.setText(payments[position].title)

        Glide.with(context).load(payments[position].icon).into(holder.itemIcon)

        val payBalance = payments[position].payBalance
        // TextUtils.isEmpty is true for both null and zero-length values, so either one hides the
        // balance line; a balance of 12.5 instead shows the line as 余额：12.5元.
        if (TextUtils.isEmpty(payBalance)) {
            holder.itemSubTitle.visibility = View.GONE
        } else {
            holder.itemSubTitle.visibility = View.VISIBLE
            holder.itemSubTitle.text = "余额：${payBalance}元"
        }

        return view
    }

    inner class PayWayViewHolder {

        val itemView : View
        val radioImage : ImageView
        val itemIcon: ImageView
        val itemTitle: TextView
        val itemSubTitle: TextView

        constructor(itemView: View) {
            this.itemView = itemView

            radioImage = itemView.findViewById(R.id.radio_img)
            itemIcon = itemView.findViewById(R.id.item_icon)
            itemTitle = itemView.findViewById(R.id.item_title)
            itemSubTitle = itemView.findViewById(R.id.item_sub_title)
        }

    }


}
