/*
 * Lists favorited stations with icon, name and address, recycling rows through a ViewHolder in the
 * view tag. Tapping a row opens KStationDetailActivity for that station. Tapping the cancel area
 * reports the row's position to an OnItemClickListener that the caller registers through
 * setOnItemClickListener, and that listener decides what cancelling does.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity
import net.zalrodor.zenvivel.model.FavoritesListBean
import net.zalrodor.zenvivel.widget.RoundImageView

class FavoritesListViewAdapter(private val context: Context, private val list: ArrayList<FavoritesListBean.DataBean>) : BaseAdapter() {

    /**
     * Stays null until setOnItemClickListener is called, so cancel taps before then do nothing.
     */
    private var mListener: OnItemClickListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.favorites_list_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        Glide.with(context).load(list[position].icon).into(holder.station_img)
        holder.station_name.text = list[position].stationName
        holder.station_address.text = list[position].stationAddress
        // Click listeners are reassigned on every bind, so a recycled row reports the position it
        // now shows rather than the one it was inflated for.
        holder.cancel_ll.setOnClickListener { if (mListener != null) mListener!!.onClick(position) }
        holder.list_item.setOnClickListener {
            val intent = Intent(context, KStationDetailActivity::class.java)
            // The station id is passed as a string extra under stationId; an id of 42 arrives as
            // "42".
            intent.putExtra("stationId", list[position].stationId.toString())
            context.startActivity(intent)
        }
        return convertView
    }

    inner class ViewHolder(val view: View) {
        val station_img = view.findViewById<RoundImageView>(R.id.station_img)
        val station_name = view.findViewById<TextView>(R.id.station_name)
        val station_address = view.findViewById<TextView>(R.id.station_address)
        val cancel_ll = view.findViewById<LinearLayout>(R.id.cancel_ll)
        val list_item = view.findViewById<LinearLayout>(R.id.list_item)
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


    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    /**
     * Callback for the cancel area, receiving the adapter position of the tapped row.
     */
    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
