/*
 * Lists pay-info entries by oil name in a bold DIN font loaded from assets, and shows the extra
 * image only on the first row. Rows reuse a holder kept in the view tag. There is no selection
 * state, so each row's look depends only on its position and data.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationDetailBean
import net.zalrodor.zenvivel.utils.FontUtils

class OilTypeListViewAdapter2 : BaseAdapter {

    private val context: Context
    private val payInfos: ArrayList<NewStationDetailBean.DataBean.PayInfosBean>

    constructor(context: Context, payInfos: ArrayList<NewStationDetailBean.DataBean.PayInfosBean>){
        this.context = context
        this.payInfos = payInfos
    }

    override fun getCount(): Int {
        return payInfos.size
    }

    override fun getItem(position: Int): Any {
        return payInfos[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: OilTypeViewHolder2
        var view: View
        if (convertView == null){
            view = View.inflate(context, R.layout.oil_type_item2, null)
            holder = OilTypeViewHolder2(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as OilTypeViewHolder2
        }
        // When the title view is null, the row is returned without any text, font or image
        // visibility being set.
        if (holder.itemTitle != null) {
            FontUtils.setFontFromAsset(context, holder.itemTitle, "DIN-Bold.otf")
            holder.itemTitle.text = payInfos[position].oilName
            // Visibility is set in both branches because a recycled view that last showed row 0
            // would otherwise keep its image visible.
            if (position ==0){
                holder.itemImage.visibility = View.VISIBLE
            } else {
                holder.itemImage.visibility = View.GONE
            }
        }
        return view
    }

    inner class OilTypeViewHolder2 {

        val itemView : View
        /**
         * Nullable, and getView skips all binding when this is null.
         */
        val itemTitle: TextView?
        val itemImage: ImageView

        constructor(itemView: View) {
            this.itemView = itemView
            itemTitle = itemView.findViewById(R.id.oil_type_item)
            itemImage = itemView.findViewById(R.id.oil_type_item_img)
        }

    }
}
