/*
 * Backs a list of image rows in which one row can be marked selected. The selected row loads its
 * image URL from the first list and every other row loads from the second. setSelectedPosition
 * stores the index and redraws all rows.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R

class CarImageListAdapter(
    private val context: Context,
    private val carInfoList: ArrayList<String>,
    private val carInfoList2: ArrayList<String>
) : BaseAdapter()
{
    /**
     * -1 matches no position, so until setSelectedPosition is called every row shows its image
     * from carInfoList2.
     */
    private var selectedPosition = -1
    fun setSelectedPosition(current: Int) {
        selectedPosition = current
        notifyDataSetChanged()
    }
    /**
     * The row count comes from carInfoList alone, so carInfoList2 needs at least as many entries
     * or getView fails with an index error.
     */
    override fun getCount(): Int {

        return carInfoList.size
    }

    override fun getItem(position: Int): Any {
        return carInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var holder: ViewHolder? = null
        val view: View = convertView ?: View.inflate(context, R.layout.car_list_item2, null).apply {
            holder = ViewHolder(this)
            tag = holder
        }

        holder = view.tag as ViewHolder

        if (selectedPosition == position) {
            Glide.with(context).load(carInfoList[position]).dontAnimate().into(holder.itemImage)
        }else {
            Glide.with(context).load(carInfoList2[position]).dontAnimate().into(holder.itemImage)
        }
        return view
    }
    inner class ViewHolder(
        val view: View
    ) {
        val itemImage = view.findViewById<ImageView>(R.id.item_img)
    }
}
