/*
 * Provides one detail_comment_list_item row per string in the list. It inflates a new row view
 * only when no recycled one is passed in, and stores a holder in each view's tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import net.zalrodor.zenvivel.R

class DetailCommentListAdapter(
    private val context: Context,
    private val list: ArrayList<String>
) : BaseAdapter()
{
    override fun getCount(): Int {

        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * No field of the row is bound from the list here, so every position returns the layout as
     * inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        val view: View = convertView ?: View.inflate(context, R.layout.detail_comment_list_item, null).apply {
            holder = ViewHolder(this)
            tag = holder
        }

        holder = view.tag as ViewHolder

        return view
    }
    inner class ViewHolder(
        val view: View
    ) {

    }
}
