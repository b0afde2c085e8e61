/*
 * Fills a list view with slogan rows, each showing a slogan's text and an icon that Glide loads
 * from a URL. getView reuses a recycled row when the list view passes one back. It then finds the
 * row's ViewHolder through the view's tag, so findViewById runs only when a row is first inflated
 * from ad_list_item. Item ids are simply positions, and the count follows the list passed to the
 * constructor.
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
import net.zalrodor.zenvivel.model.NewStationDetailBean

class AdListViewAdapter(private val context: Context, private val list: ArrayList<NewStationDetailBean.DataBean.SlogansBean>) : BaseAdapter(){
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
            view = View.inflate(context,R.layout.ad_list_item,null)
            holder = ViewHolder(view)
            // Storing the holder as the tag lets a recycled view handed back later skip the child
            // lookups.
            view!!.tag = holder
        }else{
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // The text is set on every call because a recycled row still holds the previous item's
        // slogan.
        holder.slogn_text.text = list[position].slogan

        val icon = list[position].icon
        // A null or empty icon loads a null model, which clears the image view.
        if (!TextUtils.isEmpty(icon)){
            Glide.with(context).load(icon).into(holder.slogn_icon)
        }else{
            Glide.with(context).load(null as String?).into(holder.slogn_icon)
        }
        return view
    }


    /**
     * Caches the icon and text views of one row; it is created once per inflated row.
     */
    inner class ViewHolder(val view:View){
        val slogn_icon = view.findViewById<ImageView>(R.id.slogn_icon)
        val slogn_text = view.findViewById<TextView>(R.id.slogn_text)
    }
}
