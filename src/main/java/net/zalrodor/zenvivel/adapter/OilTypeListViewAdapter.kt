/*
 * Backs a list of oil types in which one row is marked selected. Each row shows the item's oil
 * name, plus a selected or unselected radio icon and yellow or black_75 text. Rows are recycled
 * through a holder stored in the view tag. setSelectedPosition moves the mark and redraws every
 * row.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.HomeStationListData

class OilTypeListViewAdapter : BaseAdapter {

    private val context: Context
    /**
     * Index of the marked row, starting at 0; it is not bounds-checked, so a value outside the
     * list leaves every row unselected.
     */
    private var selectedPosition: Int
    private val items: ArrayList<HomeStationListData.DataBean.HomeOilInfosBean>

    constructor(context: Context, items: ArrayList<HomeStationListData.DataBean.HomeOilInfosBean>){
        this.context = context
        this.items = items
        this.selectedPosition = 0
    }

    /**
     * notifyDataSetChanged makes the list call getView again, so both the old and the new selected
     * rows repaint.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition = position
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: OilTypeViewHolder
        var view: View
        // A new row inflates the layout and caches its child views in a holder; a recycled row
        // takes the holder from its tag, so every convertView must have been built by this branch.
        if (convertView == null){
            view = View.inflate(context, R.layout.oil_type_item, null)
            holder = OilTypeViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as OilTypeViewHolder
        }

        holder.oilTypeName.text = items[position].getOilName()
        // Both branches set the icon and the colour, because a recycled row may still show the
        // state of the row it last displayed.
        if (selectedPosition == position){
            Glide.with(context)
                .load(R.drawable.invoice_selected_icon)
                .into(holder.radioView)
            holder.oilTypeName.setTextColor(ContextCompat.getColor(context, R.color.yellow))
        } else {
            Glide.with(context)
                .load(R.drawable.invoice_unselected_icon)
                .into(holder.radioView)
            holder.oilTypeName.setTextColor(ContextCompat.getColor(context, R.color.black_75))
        }

        return view
    }

    inner class OilTypeViewHolder {

        val itemView : View
        val oilTypeName : TextView
        val radioView : ImageView

        constructor(itemView: View) {
            this.itemView = itemView
            oilTypeName = itemView.findViewById(R.id.oil_type_name)
            radioView = itemView.findViewById(R.id.oil_type_radio)
        }

    }
}
