/*
 * Shows each car type's icon in a row, loading the bean's icon URL with Glide without a transition
 * animation. It keeps no selection state, so each row depends only on its bean. Rows are inflated
 * from car_list_item3 and recycled through a ViewHolder stored in the view's tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.AuthDataBean

class CarListViewAdapter3(private val context: Context, private val carInfoList: ArrayList<AuthDataBean.DataBean.CarTypeIconBean>) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return carInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return carInfoList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.car_list_item3, null)
            holder = ViewHolder(view)
            // The holder rides on the tag so a recycled row can skip findViewById.
            view!!.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // The icon is loaded on every call, replacing whatever a recycled row was showing.
        Glide.with(context).load(carInfoList[position].icon).dontAnimate().into(holder.item_img)

        return view
    }

    inner class ViewHolder(val view: View) {

        val item_img = view.findViewById<ImageView>(R.id.item_img)

    }
}
