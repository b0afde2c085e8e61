/*
 * Fills a list with placeholder rows built from one loading layout. Each recycled row view keeps
 * its holder in its tag. The backing list is read only by getItem and does not affect how many
 * rows appear.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import java.util.ArrayList
import net.zalrodor.zenvivel.R

class LoadingListViewAdapter(private val context: Context, private val list: ArrayList<String>) : BaseAdapter() {
    override fun getView(position: Int, contentView: View?, parent: ViewGroup?): View {
        var view = contentView
        var holder: ViewHolder
        // A null view means there is nothing to recycle, so a row is inflated and its holder is
        // cached in the tag. Otherwise the tag is cast back, which assumes every recycled view
        // came from this method.
        if (view == null) {
            view = View.inflate(context, R.layout.loading_list_item1, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        // only the first row shows the header
        if (position==0){
            holder.header_top.visibility=View.VISIBLE
        }else{
            // This has to be set explicitly, because a recycled view that once showed row 0 would
            // otherwise keep its header visible.
            holder.header_top.visibility=View.GONE
        }

        return view
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // fixed number of placeholder rows
    override fun getCount(): Int {
        return 10
    }

    inner class ViewHolder(val view: View){

        val header_top = view.findViewById<LinearLayout>(R.id.header_top)

    }

}
