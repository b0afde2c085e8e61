/*
 * Lists payment discount lines, each row showing an entry's prefix and text side by side. The two
 * TextViews are found once per row view and cached in a holder on the view's tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PayWayListBean

class StraightDiscountListAdapter(
    private val context: Context,
    private val list: ArrayList<PayWayListBean.DataBean.PaymentsBean.PaymentDetail.CommonAmout>
) : BaseAdapter()
{
    override fun getCount(): Int {

        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Both texts are set on every call, so a recycled row view picks up the current position's
     * values. With an empty list, getCount is 0 and no row is requested.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        val view: View = convertView ?: View.inflate(context, R.layout.straight_list_item, null).apply {
            holder = ViewHolder(this)
            tag = holder
        }

        holder = view.tag as ViewHolder

        holder.prefixView.text = list[position].prefix

        holder.textView.text = list[position].text

        return view
    }
    inner class ViewHolder(
        val view: View
    ) {
        val prefixView = view.findViewById<TextView>(R.id.zj_l)
        val textView = view.findViewById<TextView>(R.id.zj_r)
    }
}
