/*
 * Opens or closes the company-name list on KPrivateCarActivity. If listShown is set, the list view
 * is hidden and the arrow reset to point down; if not, showCompanyList opens it for
 * currentOilCompany. listShown is then flipped in both cases.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class PrivateCarCompanyToggleListener(val activity: KPrivateCarActivity, val currentOilCompany: String) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (activity.listShown) {
            val companyNameListView: ListView = activity.findViewById(R.id.company_name_list_view)
            companyNameListView.visibility = View.GONE
            val arrow: ImageView = activity.findViewById(R.id.company_name_arrow)
            arrow.setImageResource(R.drawable.arrow_black_down)
        } else {
            activity.showCompanyList(currentOilCompany)
        }
        activity.listShown = !activity.listShown
    }
}
