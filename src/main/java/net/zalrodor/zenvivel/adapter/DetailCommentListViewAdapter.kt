/*
 * Feeds a ListView one row per string in the list, inflating detail_comment_list_item for new rows
 * and reusing recycled rows through a ViewHolder kept in the view tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import net.zalrodor.zenvivel.R

class DetailCommentListViewAdapter(private val context: Context, private val list: ArrayList<String>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        var convertView = convertView
        // A null convertView means no recycled row is available, so a fresh layout is inflated and
        // its holder stored in the tag for later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.detail_comment_list_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        return convertView
    }

    inner class ViewHolder(val view: View)

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
