/*
 * Toggles the company-name dropdown on KPrivateCarActivity. When listShown is true, it hides the
 * list and turns the arrow back down; otherwise it calls showCompanyList with the current oil
 * company. listShown is flipped after either branch, so it records the state the click produced.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class PrivateCarCompanyToggleClickListener(private val activity: KPrivateCarActivity, public val currentOilCompany:String) : View.OnClickListener {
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
