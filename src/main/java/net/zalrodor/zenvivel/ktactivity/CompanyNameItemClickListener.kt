/*
 * Item-click handler for the company name dropdown list in KPrivateCarActivity: picking a row
 * collapses the list, turns the arrow back to the down icon, copies the chosen name into
 * company_name_et and moves input focus to the number plate field.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

class CompanyNameItemClickListener(
    private val activity: KPrivateCarActivity
) : AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        activity.findViewById<EditText>(R.id.number_plate_et).requestFocus()
        // Hiding the list and resetting the arrow to down leaves the dropdown in its closed state.
        activity.findViewById<ListView>(R.id.company_name_list_view).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.company_name_arrow)
            .setImageResource(R.drawable.arrow_black_down)
        // position indexes companyNames directly, so the list must match the adapter rows
        // one-to-one. An out-of-range position throws.
        activity.findViewById<TextView>(R.id.company_name_et)
            .text = activity.companyNames[position]
    }
}
