/*
 * Binds a list of activity label entries to list rows, one row per entry, each showing the entry's
 * text and an optional colored tag. Rows are recycled: a holder keeps the row's two views in the
 * row's tag, so reused rows skip the view lookups. Because a reused row keeps whatever the
 * previous item set, each call resets the content text and the tag's visibility.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import java.util.ArrayList

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.widget.ColorsTextView

class StationListAdListViewAdapter(private val context: Context, private val list: ArrayList<NewStationListBean.DataBean.StationListBean.ActivityLabels>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        val viewHolder: ViewHolder
        // With no row to reuse, a new one is inflated and its holder saved as the tag; on reuse
        // the holder is cast back from the tag, so every row passed back must be one this adapter
        // made.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.station_list_ad_item, null)
            viewHolder = ViewHolder(convertView)
            convertView!!.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val tag = list[position].tag
        val text = list[position].text
        // Empty text is written as an empty string rather than skipped, so a reused row does not
        // keep the previous item's label.
        if (!TextUtils.isEmpty(text)) {
            viewHolder.activity_label_content.text = text
        } else {
            viewHolder.activity_label_content.text = ""
        }
        // A label with no tag, or with empty tag text, hides the tag and returns here, so tag
        // colors are applied only when the tag text is present.
        if (null == tag || TextUtils.isEmpty(tag.text)) {
            viewHolder.activity_label_tv.visibility = View.GONE
            return convertView
        }
        // Visibility is set back to visible because a reused row may have been hidden by an
        // earlier item without a tag.
        viewHolder.activity_label_tv.visibility = View.VISIBLE
        val bgColor = tag.bgColor
        val textColor = tag.textColor
        viewHolder.activity_label_tv.setText(tag.text)
        // Colors are stored without the leading "#", so "FF8800" becomes "#FF8800" before parsing;
        // an empty value skips the call.
        if (!TextUtils.isEmpty(textColor)) {
            viewHolder.activity_label_tv.setTextColor(Color.parseColor("#" + textColor))
        }
        if (!TextUtils.isEmpty(bgColor)) {
            viewHolder.activity_label_tv.setBackGroundColor(Color.parseColor("#" + bgColor))
        }

        return convertView
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The position serves as the id, so ids follow the row order.
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Looks up the label tag view and the content text view once per inflated row.
     */
    inner class ViewHolder(val view: View) {
        val activity_label_tv: ColorsTextView = view.findViewById(R.id.activity_label_tv)
        val activity_label_content: TextView = view.findViewById(R.id.activity_label_content)
    }
}
