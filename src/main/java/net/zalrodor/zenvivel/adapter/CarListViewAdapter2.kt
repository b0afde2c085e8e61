/*
 * Shows one image per row and chooses between two parallel URL lists. The selected row loads its
 * URL from the first list and every other row from the second. The count comes from the first
 * list, so the second must hold at least as many entries for each index to resolve. setSelect
 * stores the position and redraws the rows.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R

class CarListViewAdapter2(private val context: Context, private val carInfoList: ArrayList<String>,private val carInfoList2: ArrayList<String>) : BaseAdapter() {
    /**
     * -1 means no row is selected, so every row starts with its image from the second list.
     */
    private var carTypePosition: Int = -1

    override fun getItem(position: Int): Any {
        return carInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return carInfoList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.car_list_item2, null)
            holder = ViewHolder(view)
            view!!.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        if (carTypePosition == position) {
            // dontAnimate drops Glide's transition, so the image swaps at once when the selection
            // moves.
            Glide.with(context).load(carInfoList[position]).dontAnimate().into(holder.item_img)
        } else {
            Glide.with(context).load(carInfoList2[position]).dontAnimate().into(holder.item_img)
        }
        return view
    }

    /**
     * Example: setSelect(0) makes row 0 load from the first list and all other rows from the
     * second.
     */
    fun setSelect(position:Int){
        this.carTypePosition = position
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: View) {

        val item_img = view.findViewById<ImageView>(R.id.item_img)

    }
}
