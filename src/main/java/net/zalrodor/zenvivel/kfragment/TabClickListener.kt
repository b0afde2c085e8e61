/*
 * Click handler for one tab title from TabNavigatorAdapter, where position is the tab index fixed
 * at construction.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.widget.CustomViewPager

/**
 * Tab 点击：未登录时只能停留在第一个 Tab，其余跳转登录。
 */
internal class TabClickListener(
    val adapter: TabNavigatorAdapter,
    val position: Int
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // When logged out, tab 0 still switches the pager, but any other index opens login with
        // argument 0 and leaves the pager in place, e.g. tapping tab 2 does not move it.
        if (!LoginStateUtils.isLoggedIn(adapter.fragment.activity) && position != 0) {
            LoginNavigator.toLogin(adapter.fragment.activity, 0)
        } else {
            adapter.fragment.rootView.findViewById<CustomViewPager>(R.id.home_view_pager).currentItem = position
        }
    }
}
