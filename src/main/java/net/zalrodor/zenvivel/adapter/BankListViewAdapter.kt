/*
 * Fills a list or grid with rows that each show two bank images. The image URLs come from each
 * map's "left" and "right" keys, and Glide loads them. Rows are inflated from bank_grid_view_item
 * and recycled through the ViewHolder kept in the view's tag. Ids are positions and the count is
 * the size of the given list.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R

class BankListViewAdapter(private val context: Context, private val list: List<java.util.HashMap<String,String>>) : BaseAdapter() {
    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view:View
        val holder:ViewHolder
        if (convertView == null){
            view = View.inflate(context, R.layout.bank_grid_view_item,null)
            holder = ViewHolder(view)
            view!!.tag = holder
        }else{
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // A missing key gives null, and like an empty string it skips the load for that side.
        val url = list[position]["left"]
        if (!TextUtils.isEmpty(url)){
            Glide.with(context).load(url).into(holder.bank_item_img)
        }
        // The right image is handled the same way, independently of whether the left one loaded.
        val url2 = list[position]["right"]
        if (!TextUtils.isEmpty(url2)){
            Glide.with(context).load(url2).into(holder.bank_item_img2)
        }

        return view
    }


    /**
     * Holds both image views of a row, looked up once when the row is inflated.
     */
    inner class ViewHolder(val view:View){
        val bank_item_img = view.findViewById<ImageView>(R.id.bank_item_img)
        val bank_item_img2 = view.findViewById<ImageView>(R.id.bank_item_img2)
    }
}
