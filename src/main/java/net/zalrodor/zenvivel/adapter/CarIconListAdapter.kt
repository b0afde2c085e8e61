/*
 * Supplies a list widget with one image row per car-type icon bean. Each row loads the bean's icon
 * through Glide into a recycled row view, whose ImageView is cached in a holder stored on the
 * view's tag.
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

class CarIconListAdapter(
    private val context: Context,
    private val carInfoList: ArrayList<AuthDataBean.DataBean.CarTypeIconBean>
) : BaseAdapter()
{
    override fun getCount(): Int {

        return carInfoList.size
    }

    override fun getItem(position: Int): Any {
        return carInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var holder: ViewHolder? = null
        // A recycled convertView already carries its holder in its tag, so only a fresh inflation
        // creates and attaches one, and findViewById runs once per row view.
        val view: View = convertView ?: View.inflate(context, R.layout.car_list_item3, null).apply {
            holder = ViewHolder(this)
            tag = holder
        }

        holder = view.tag as ViewHolder

        Glide.with(context).load(carInfoList[position].icon).dontAnimate().into(holder.iconImage)
        return view
    }
    inner class ViewHolder(
        val view: View
    ) {
        val iconImage = view.findViewById<ImageView>(R.id.item_img)
    }
}
