/*
 * Backs a list or grid widget with a fixed list of strings and lets several of them be selected at
 * once. toggleSelection adds a position to the selection list or removes it, then asks for a
 * redraw. getView then marks a row selected when its position is in that list.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.zalrodor.zenvivel.R

class PlatformListAdapter(private val context: Context,
                          private val items:List<String>) : BaseAdapter() {
    private var selectedPositions = ArrayList<Int>()
    private var lastPosition:Int = 0
    /**
     *
     *切换选中状态
     * */
    fun toggleSelection(position: Int) {
        // The contains check keeps each position in the list at most once, so getSelectedCount
        // equals the number of selected rows.
        if (selectedPositions.contains(position)) {
            // On an ArrayList<Int>, remove(position) removes by value, not by index: with [3, 7]
            // selected, toggling 7 leaves [3].
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }

        notifyDataSetChanged()
    }

    fun getSelectedCount(): Int = selectedPositions.size
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any  = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // holder is stored in the tag; a reused row reads its holder back from the tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.platform_list_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = (convertView.tag) as ViewHolder
        }

        holder.gridViewItem.isSelected = selectedPositions.contains(position)
        holder.gridViewItem.text = items[position]


        return view
    }

    inner class ViewHolder(val itemView: View) {
        val gridViewItem = itemView.findViewById<TextView>(R.id.grid_view_item)
    }
}
