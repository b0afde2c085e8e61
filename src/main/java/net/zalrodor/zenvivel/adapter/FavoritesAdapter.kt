/*
 * Shows favorite stations as rows with icon, name and address, each with two tap targets. The
 * cancel area reports the position to the registered OnFavoriteClickListener, and the whole item
 * opens the station's details. The listener classes read context, favorites and listener back from
 * this adapter, which is why those members are public. Rows reuse a holder stored in the view tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.FavoritesListBean
import net.zalrodor.zenvivel.widget.RoundImageView

class FavoritesAdapter(val context: Context, val favorites: ArrayList<FavoritesListBean.DataBean>) : BaseAdapter() {

    /**
     * Stays null until setOnItemClickListener is called; until then, taps on the cancel area do
     * nothing.
     */
    var listener: OnFavoriteClickListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: FavoritesViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.favorites_list_item, null)
            viewHolder = FavoritesViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as FavoritesViewHolder
        }
        Glide.with(context).load(favorites[position].icon).into(viewHolder.stationImg)

        viewHolder.stationName.text = favorites[position].stationName

        viewHolder.stationAddress.text = favorites[position].stationAddress

        // New listeners are made on each bind, so a recycled row captures its current position
        // rather than the one it was first built for.
        viewHolder.cancelLayout.setOnClickListener(FavoritesCancelClickListener(this,position))

        viewHolder.listItemLayout.setOnClickListener (FavoritesItemClickListener(this,position))
        return view
    }

    override fun getItem(position: Int): Any = favorites[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = favorites.size

    interface OnFavoriteClickListener {
        fun onClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnFavoriteClickListener) {
        this.listener = listener
    }

    inner class FavoritesViewHolder(val rootView: View) {
        val stationImg = rootView.findViewById<RoundImageView>(R.id.station_img)
        val stationName = rootView.findViewById<TextView>(R.id.station_name)
        val stationAddress = rootView.findViewById<TextView>(R.id.station_address)
        val cancelLayout = rootView.findViewById<LinearLayout>(R.id.cancel_ll)
        val listItemLayout = rootView.findViewById<LinearLayout>(R.id.list_item)
    }

}
