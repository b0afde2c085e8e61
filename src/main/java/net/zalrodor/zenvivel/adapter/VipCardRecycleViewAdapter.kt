/*
 * Shows VIP discount entries in a RecyclerView as cards. onBindViewHolder sets each card from its
 * element: a spacer on the first row only, the VIP price, and a selected look with matching colors
 * and image when select is true. It also sets a bottom line that shows either the notice text or
 * an image with a fixed label. All of this binding runs inside a try block that logs any
 * exception.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.vip_card_recycle_view_item.view.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationDetailBean

class VipCardRecycleViewAdapter(private val context: Context, private val dataList: ArrayList<NewStationDetailBean.DataBean.PayInfosBean.VipDiscountInfos>) :
    RecyclerView.Adapter<VipCardRecycleViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (dataList.isNullOrEmpty()) return
        try {
            // Position 0 is the only row with temp_view visible; every other row, including a
            // recycled one, gets GONE.
            if(position==0){
                holder.itemView.temp_view.visibility = View.VISIBLE
            }else{
                holder.itemView.temp_view.visibility = View.GONE
            }

            if (holder.itemView.vip_card_price != null) {
                holder.itemView.vip_card_price.setMiddleTv(dataList[position].vipPrice)
            }
            // select!! throws when select is null; the catch below logs the exception, and the
            // rest of this row keeps whatever it showed before.
            holder.itemView.ll_vip_card.isSelected = dataList[position].select!!
            holder.itemView.ll_vip_card_bottom.isSelected = dataList[position].select!!
            // When select is true the card uses vipSelectImg and black_33 text; when it is false
            // the card uses vipImg and black_99 text.
            if(dataList[position].select!!){
                holder.itemView.vip_card_bottom_img.setImageResource(dataList[position].vipSelectImg!!)
                holder.itemView.vip_card_price.setLeftTvColor(ContextCompat.getColor(context,R.color.black_33))
                holder.itemView.vip_card_price.setMiddleTvColor(ContextCompat.getColor(context,R.color.black_33))
            } else {
                holder.itemView.vip_card_price.setLeftTvColor(ContextCompat.getColor(context,R.color.black_99))
                holder.itemView.vip_card_price.setMiddleTvColor(ContextCompat.getColor(context,R.color.black_99))
                holder.itemView.vip_card_bottom_img.setImageResource(dataList[position].vipImg!!)
            }
            val notice = dataList[position].notice
            // The notice is shown only when its string form is non-empty; a notice of "" falls to
            // the else branch, which shows the image and the member-price label.
            if (notice != null && !TextUtils.isEmpty(notice.toString())) {
                holder.itemView.vip_card_bottom_img.visibility = View.GONE
                holder.itemView.vip_card_bottom_tv.text = notice.toString()
            } else {
                holder.itemView.vip_card_bottom_img.visibility = View.VISIBLE
                holder.itemView.vip_card_bottom_tv.text = "会员价"
            }

        } catch (e: Exception) {
            Logger.d(e.toString())
        }
    }

    override fun getItemCount(): Int = dataList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.vip_card_recycle_view_item, parent, false)
        return ViewHolder(itemView)
    }
}
