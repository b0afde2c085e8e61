/*
 * On confirming the city dialog, closes it, stores its typed city as the fragment's cityCode,
 * saves it under current_city_name and triggers the refresh layout's auto refresh.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.MySwipeRefreshLayout

class StationCityClickListener(private val fragment: KStationFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        fragment.cityDialog?.dismiss()
        fragment.cityCode = fragment.cityDialog?.getCityInput()
        // Without a dialog, cityCode becomes null and the text null is saved.
        SpUtils.put(fragment.activity,"current_city_name", fragment.cityCode.toString().trim())
        fragment.rootView.findViewById<MySwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }
}
