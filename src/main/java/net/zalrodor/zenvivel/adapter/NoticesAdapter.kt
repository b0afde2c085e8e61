/*
 * Shows a station's notices as rows of icon and text, loading each notice's logo with Glide. Rows
 * reuse a holder kept in the view tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.StationDetailBean

class NoticesAdapter(private val context: Context, private val notices: java.util.ArrayList<StationDetailBean.DataBean.Notices>) : BaseAdapter() {

    /**
     * getView reads notices at index 0, so the list must hold at least one entry.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: NoticeViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.detail_notice_list_item, null)
            viewHolder = NoticeViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as NoticeViewHolder
        }

        viewHolder.noticeText.text = notices[position].text
        // The explain drawable is shown when the logo fails to load.
        Glide.with(context).load(notices[position].logo).error(R.drawable.explain).into(viewHolder.noticeIcon)
        return view
    }

    override fun getItem(position: Int): Any = notices[position]

    override fun getItemId(position: Int): Long = position.toLong()

    // Only the first notice is shown
    override fun getCount(): Int = 1

    inner class NoticeViewHolder(val rootView: View) {
        val noticeIcon = rootView.findViewById<ImageView>(R.id.notice_icon)
        val noticeText = rootView.findViewById<TextView>(R.id.notice_text)
    }

}
