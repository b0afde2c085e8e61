/*
 * Adapts a list of price strings for the auto-scrolling list view, showing one string per row
 * through a holder cached in each view's tag. Through the AutoScroll interface, the adapter
 * reports a visible count of one. It also reports a row height that callers supply through
 * setItemHeight.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.util.ArrayList
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.autolistview.AutoScrollListView

class OilPriceScrollAdapter(private val context: Context, private val list: ArrayList<String>):BaseAdapter(),AutoScrollListView.AutoScroll{
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, contentView: View?, parent: ViewGroup?): View {
        var view = contentView
        var holder: ViewHolder
        if (view == null) {
            view = View.inflate(context, R.layout.oil_price_scroll_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        // The position indexes the list directly, and getCount bounds it to the list's size.
        holder.oil_price.setText(list[position])

        return view
    }

    override fun getVisiableCount(): Int {
        return 1
    }

    /**
     * Stays zero until setItemHeight is called, so getListItemHeight returns 0 before then.
     */
    private var itemHeight: Int=0
    override fun getListItemHeight(context: Context?): Int {
        return itemHeight
    }

    /**
     * Notifies the adapter's observers after storing the height, so attached views re-read the
     * adapter and pick up the new value.
     */
    fun setItemHeight(measuredHeight: Int) {
        itemHeight=measuredHeight
        notifyDataSetChanged()
    }


    inner class ViewHolder(val view: View){
        val oil_price = view.findViewById<TextView>(R.id.oil_price)

    }
}
