/*
 * Shows bank activity banners for a station's payment info, one image per label, and opens a
 * label's click URL in KWebActivity when its image is tapped. Rows are inflated from
 * station_detail_img_list_view_item and recycled through a ViewHolder in the view tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.NewStationDetailBean

class ImagesListViewAdapter(private val context: Context, private val list: List<NewStationDetailBean.DataBean.PayInfosBean.BankActivityLabels>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.station_detail_img_list_view_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // An empty or null image URL hides the image with GONE so the row collapses. Visibility is
        // set back to VISIBLE on every bind that has a URL, so a recycled row that was hidden
        // shows again.
        if (!TextUtils.isEmpty(list[position].imageUrl)) {
            holder.bank_activity_img.visibility = View.VISIBLE
            Glide.with(context).load(list[position].imageUrl).into(holder.bank_activity_img)
        } else {
            holder.bank_activity_img.visibility = View.GONE
        }
        holder.bank_activity_img.setOnClickListener(View.OnClickListener {
            // Labels with an empty or null click URL ignore taps; otherwise the URL goes to
            // KWebActivity under its webUrlKey extra.
            if (!TextUtils.isEmpty(list[position].clickUrl)) {
                val intent = Intent(context, KWebActivity::class.java)
                intent.putExtra(KWebActivity.webUrlKey, list[position].clickUrl)
                context.startActivity(intent)
            }
        })
        return convertView
    }


    inner class ViewHolder(val view: View) {
        val bank_activity_img = view.findViewById<ImageView>(R.id.bank_activity_img)
    }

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
