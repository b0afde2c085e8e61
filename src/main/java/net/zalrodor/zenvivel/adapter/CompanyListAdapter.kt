/*
 * Shows a list of company names as single-text rows, reusing recycled row views through a holder
 * kept in each view's tag.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import net.zalrodor.zenvivel.R

class CompanyListAdapter(
    private val context: Context,
    private val list: List<String>
) : BaseAdapter()
{
    private var selectedPosition = 0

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
     * Each call overwrites the name text, so a recycled row never shows the previous position's
     * name. Item ids are just positions, so they shift if the list changes.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        var holder: ViewHolder? = null
        val view: View = convertView ?: View.inflate(context, R.layout.company_list_item, null).apply {
            holder = ViewHolder(this)
            tag = holder
        }
        holder = view.tag as ViewHolder

        holder.companyName.text = list[position]

        return view
    }
    inner class ViewHolder(
        val view: View
    ) {
        val companyName = view.findViewById<TextView>(R.id.company_name)

    }
}
