/*
 * Fills list rows with a station's activity labels, where each row shows the label text and an
 * optional colored tag. Rows are inflated from station_list_ad_item once and tagged with an
 * ActivityLabelViewHolder. A recycled convertView is rebound through that holder.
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

public class StationListAdListAdapter(private val context: Context, private val activityLabels: ArrayList<NewStationListBean.DataBean.StationListBean.ActivityLabels>) : BaseAdapter() {

    override fun getCount(): Int {
        return activityLabels.size
    }

    override fun getItem(position: Int): Any {
        return activityLabels[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: ActivityLabelViewHolder
        var rowView: View? = null

        if (convertView == null) {
            rowView = View.inflate(context, R.layout.station_list_ad_item, null)
            viewHolder = ActivityLabelViewHolder(rowView!!)
            rowView!!.setTag(viewHolder)
        } else {
            rowView = convertView
            viewHolder = rowView.getTag() as ActivityLabelViewHolder
        }

        val activityLabels1 = activityLabels[position]
        val tag = activityLabels1.tag
        val text = activityLabels1.text
        // Empty text clears the view, and a missing tag hides the tag view, so a reused row does
        // not keep its earlier content.
        if (!TextUtils.isEmpty(text)) {
            viewHolder.activityLabelContent.setText(text)
        } else {
            viewHolder.activityLabelContent.setText("")
        }
        // The tag view shows only when the tag exists and has text. Colors come as hex digits
        // without "#", so "333333" becomes "#333333", and parseColor throws on a malformed value.
        if (tag != null && !TextUtils.isEmpty(tag.text)) {
            viewHolder.activityLabelTv.visibility = View.VISIBLE
            val bgColor = tag.bgColor
            val textColor = tag.textColor
            val text1 = tag.text

            viewHolder.activityLabelTv.setText(text1)
            // Text and background colors are applied independently, each only when it is
            // non-empty. An empty one leaves whatever color the view had last.
            if (!TextUtils.isEmpty(textColor)) {
                viewHolder.activityLabelTv.setTextColor(Color.parseColor("#" + textColor))
            }
            if (!TextUtils.isEmpty(bgColor)) {
                viewHolder.activityLabelTv.setBackGroundColor(Color.parseColor("#" + bgColor))
            }
        } else {
            viewHolder.activityLabelTv.visibility = View.GONE
        }

        return rowView
    }

    /**
     * Caches the tag and content views, found once in the inflated row.
     */
    internal inner class ActivityLabelViewHolder(val rootView: View) {

        val activityLabelTv: ColorsTextView
        val activityLabelContent: TextView

        init {
            activityLabelTv = rootView.findViewById(R.id.activity_label_tv)
            activityLabelContent = rootView.findViewById(R.id.activity_label_content)
        }


    }
}
