/*
 * Fills a ListView with ten placeholder rows, whatever the size of the given items, and shows the
 * header_top section only on the first row.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import net.zalrodor.zenvivel.R

class LoadingAdapter(private val context: Context, items: ArrayList<String>) : BaseAdapter() {
    private val items: ArrayList<String>

    init {
        this.items = items
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: LoadingViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.loading_list_item1, null)
            viewHolder = LoadingViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as LoadingViewHolder
        }

        // Visibility is reset on every bind. For example, the row built for position 0 and reused
        // at position 5 gets GONE.
        if (position == 0) {
            viewHolder.headerTop.visibility = View.VISIBLE
        } else {
            viewHolder.headerTop.visibility = View.GONE
        }

        return view
    }

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The count is fixed at 10 and does not depend on items; getView never reads items.
     */
    override fun getCount(): Int = 10

    inner class LoadingViewHolder(val rootView: View) {
        val headerTop = rootView.findViewById<LinearLayout>(R.id.header_top)
    }

}
