/*
 * Shows station notices in a ListView, binding a notice's text and logo into a row inflated from
 * detail_notice_list_item. Rows are recycled through a ViewHolder stored in the view tag, and
 * Glide loads the logo asynchronously into the row's icon.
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

class DetailNoticesListAdapter(
    private val context: Context,
    private val list: ArrayList<StationDetailBean.DataBean.Notices>
) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.detail_notice_list_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.notice_text.text = list[position].text
        // When the logo fails to load, Glide puts the explain drawable in the icon instead.
        Glide.with(context).load(list[position].logo).error(R.drawable.explain).into(holder.notice_icon)

        return convertView
    }

    /**
     * Looks up both child views once per inflated row, so rebinding a recycled row skips the
     * findViewById calls.
     */
    inner class ViewHolder(val view: View) {
        val notice_icon = view.findViewById<ImageView>(R.id.notice_icon)
        val notice_text = view.findViewById<TextView>(R.id.notice_text)
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    // Only a single notice row is shown
    override fun getCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
