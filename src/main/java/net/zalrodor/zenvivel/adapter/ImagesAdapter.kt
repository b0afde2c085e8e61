/*
 * Lists a station's bank activity labels as image rows, loading each label's imageUrl with Glide
 * into a recycled view holder. Each image gets an ImageClickListener for its position, which opens
 * the label's clickUrl in KWebActivity.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationDetailBean

class ImagesAdapter(val context: Context, val bankActivityLabels: List<NewStationDetailBean.DataBean.PayInfosBean.BankActivityLabels>)
    : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ImageViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.station_detail_img_list_view_item, null)
            viewHolder = ImageViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ImageViewHolder
        }

        // A null or empty imageUrl hides the image. Visibility is set in both branches because a
        // recycled row may still carry the other state.
        if (!TextUtils.isEmpty(bankActivityLabels[position].imageUrl)) {
            viewHolder.bankActivityImg.visibility = View.VISIBLE
            Glide.with(context).load(bankActivityLabels[position].imageUrl).into(viewHolder.bankActivityImg)
        } else {
            viewHolder.bankActivityImg.visibility = View.GONE
        }

        // The listener is also attached to hidden images, but a GONE view gets no taps.
        viewHolder.bankActivityImg.setOnClickListener (ImageClickListener(this,position))

        return view
    }

    override fun getItem(position: Int): Any = bankActivityLabels[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = bankActivityLabels.size

    inner class ImageViewHolder(val rootView: View) {
        val bankActivityImg = rootView.findViewById<ImageView>(R.id.bank_activity_img)
    }

}
