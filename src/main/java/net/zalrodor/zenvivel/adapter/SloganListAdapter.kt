/*
 * Fills list rows with slogans, where each row shows the slogan's text and an icon that Glide
 * loads from its icon URL. Rows are inflated from ad_list_item once and tagged with a
 * SloganViewHolder. Recycled rows come back through convertView and are rebound in place, so every
 * bind overwrites both the text and the image.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import java.util.ArrayList
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationDetailBean

public class SloganListAdapter(private val context: Context, private val slogans: ArrayList<NewStationDetailBean.DataBean.SlogansBean>) : BaseAdapter() {

    override fun getCount(): Int {
        return slogans.size
    }

    override fun getItem(position: Int): Any {
        return slogans[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: SloganViewHolder
        var rowView: View? = null

        if (convertView == null) {
            rowView = View.inflate(context, R.layout.ad_list_item, null)
            viewHolder = SloganViewHolder(rowView!!)
            rowView!!.setTag(viewHolder)
        } else {
            rowView = convertView
            viewHolder = rowView!!.getTag() as SloganViewHolder
        }
        // The text is set on every bind, so a reused row never shows an earlier slogan.
        viewHolder.sloganText.setText(slogans.get(position).slogan)
        // An empty icon loads nothing, so a reused row drops whatever image it showed before.
        if (!TextUtils.isEmpty(slogans.get(position).icon)) {
            Glide.with(context)
                    .load(slogans.get(position).icon)
                    .into(viewHolder.sloganIcon)
        } else {
            // The cast picks the String overload of Glide's load, because a bare null would not
            // resolve to a single overload.
            Glide.with(context)
                    .load(null as String?)
                    .into(viewHolder.sloganIcon)
        }

        return rowView
    }

    /**
     * Caches the icon and text views, looked up once per inflated row.
     */
    internal inner class SloganViewHolder(val rootView: View) {
        val sloganIcon: ImageView
        val sloganText: TextView

        init {

            sloganIcon = rootView.findViewById(R.id.slogn_icon)
            sloganText = rootView.findViewById(R.id.slogn_text)
        }

    }
}
