/*
 * Builds rows for a list or grid from maps of strings, where each row shows two images that Glide
 * loads from the map's "left" and "right" URLs. The first time, getView inflates a row and stores
 * a BankViewHolder in its tag. When the list hands back a recycled row, getView reuses both, so
 * the ImageView lookups run once per row.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.HashMap
import net.zalrodor.zenvivel.R

public class BankListAdapter(private val context: Context, private val items: List<HashMap<String, String>>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: BankViewHolder
        val itemMap = items[position]

        var rowView: View? = null
        if (convertView == null) {
            rowView = View.inflate(context, R.layout.bank_grid_view_item, null)
            viewHolder = BankViewHolder(rowView!!)
            rowView!!.setTag(viewHolder)
        } else {
            rowView = convertView
            viewHolder = convertView.getTag() as BankViewHolder
        }
        val leftImageUrl = itemMap["left"]
        // A null or empty URL skips the load and leaves that ImageView as it was.
        if (!TextUtils.isEmpty(leftImageUrl)) {
            Glide.with(context).load(leftImageUrl).into(viewHolder.leftImage)
        }
        val rightImageUrl = itemMap["right"]
        if (!TextUtils.isEmpty(rightImageUrl)) {
            Glide.with(context).load(rightImageUrl).into(viewHolder.rightImage)
        }

        return rowView
    }

    /**
     * Holds the two ImageViews, found once in the inflated bank_grid_view_item row.
     */
    internal inner class BankViewHolder(val rootView: View) {
        val leftImage: ImageView
        val rightImage: ImageView

        init {
            leftImage = rootView.findViewById(R.id.bank_item_img)
            rightImage = rootView.findViewById(R.id.bank_item_img2)
        }
    }
}
