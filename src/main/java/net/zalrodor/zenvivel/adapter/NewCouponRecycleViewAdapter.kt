/*
 * Lists extra discounts in a RecyclerView, one row per element of the list given at construction.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills that row from the element
 * at the same position. A selected index is kept alongside and is changed only through
 * setSelectedPosition.
 */
package net.zalrodor.zenvivel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.new_coupon_recycle_view_item.view.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

class NewCouponRecycleViewAdapter(private val context: Context, private val dataList: ArrayList<ChoosePayDiscountBean.DataBean.ExtraDiscounts>) :
    RecyclerView.Adapter<NewCouponRecycleViewAdapter.ViewHolder>() {
    /**
     * Starts at -1, before any call to setSelectedPosition.
     */
    private var selectedPosition = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (dataList.isNullOrEmpty()) return
        with(dataList[position]) {
            // Both branches set visibility because recycled rows keep the previous row's state, so
            // activityFlag 0 must reset the tag to GONE.
            if (activityFlag == 1) {
                holder.itemView.can_use_tag.visibility = View.VISIBLE
            } else {
                holder.itemView.can_use_tag.visibility = View.GONE
            }
            holder.itemView.price_tv.text = discount
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.new_coupon_recycle_view_item, parent, false)
        return ViewHolder(itemView)
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Makes every visible row rebind, not just the old and new positions.
        notifyDataSetChanged()
    }

}
