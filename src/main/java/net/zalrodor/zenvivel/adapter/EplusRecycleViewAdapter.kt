/*
 * Shows coupon entries as RecyclerView rows, each with a value and its explanation, and highlights
 * at most one row. onCreateViewHolder inflates the item layout, onBindViewHolder fills it from
 * dataList by position, and getItemCount ties the row count to the list size. The selected index
 * is the only shared state. Changing it through setSelectedPosition rebinds every row, so the old
 * and the new highlight both refresh.
 */
package net.zalrodor.zenvivel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.eplus_recycle_view_item.view.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import java.util.ArrayList

class EplusRecycleViewAdapter(private val context : Context,private val dataList: ArrayList<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean>) : RecyclerView.Adapter<EplusRecycleViewAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    /**
     * Index of the highlighted row; -1 matches no position, so every row starts unselected.
     */
    private var selectedPosition = -1

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (dataList.isEmpty()){
            return
        }
        // Only the first row shows temp_view. The else branch hides it again, because a recycled
        // holder may have shown it while bound to position 0.
        if (position == 0){
            holder.itemView.temp_view.visibility = View.VISIBLE
        }else{
            holder.itemView.temp_view.visibility = View.GONE
        }
        try {
            holder.itemView.coupon_price.setMiddleTv(dataList[position].value)
            holder.itemView.coupon_price_des.text = dataList[position].valueExplain

            // The selected row gets the selected background, recolored price text and a fixed
            // label instead of valueExplain. Every other row gets the unselected style and its own
            // explanation back, so both branches reset every styled view on reuse.
            if (selectedPosition == position){
                holder.itemView.ll_eplus_item.setBackgroundResource(R.drawable.eplus_select_bg)
                holder.itemView.coupon_price.setLeftTvColor(Color.parseColor("#FF6034"))
                holder.itemView.coupon_price.setMiddleTvColor(Color.parseColor("#FF6034"))
                holder.itemView.coupon_price_des.setTextColor(Color.WHITE)
                holder.itemView.coupon_price_des.text = "本单可用"
            }else{
                holder.itemView.ll_eplus_item.setBackgroundResource(R.drawable.eplus_unselect_bg)
                holder.itemView.coupon_price.setLeftTvColor(Color.parseColor("#A56B00"))
                holder.itemView.coupon_price.setMiddleTvColor(Color.parseColor("#A56B00"))
                holder.itemView.coupon_price_des.setTextColor(Color.parseColor("#A56B00"))
                holder.itemView.coupon_price_des.text = dataList[position].valueExplain
            }
        }catch (e : Exception){

        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.eplus_recycle_view_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Accepts any index, including -1 to clear the highlight. notifyDataSetChanged rebinds all
     * rows because the previous selection is not tracked separately.
     */
    fun setSelectedPosition(position:Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
