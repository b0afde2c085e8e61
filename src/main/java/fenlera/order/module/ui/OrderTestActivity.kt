/*
 * Hosts a single OrderFragment in the home_fragment container. The lookup by the "order" tag keeps
 * a second copy from stacking on top of the first when initialize runs again, for example after
 * the fragment manager restores its fragments on recreation.
 */
package fenlera.order.module.ui

import android.os.Bundle
import android.view.View
import fenlera.common.module.base.BaseAppBindActivity
import fenlera.order.module.R
import fenlera.order.module.databinding.OrderActivityTestBinding
import fenlera.order.module.fragment.OrderFragment

class OrderTestActivity : BaseAppBindActivity<OrderActivityTestBinding>() {

    override fun layoutRes(): Int = R.layout.order_activity_test

    /**
     * Adds a new OrderFragment to the home_fragment container, tagged "order", unless one is
     * already present.
     */
    override fun initialize(parse: Bundle?) {
        if (supportFragmentManager.findFragmentByTag("order") != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = OrderFragment()
        transaction.add(R.id.home_fragment, fragment, "order")
        transaction.commit()
    }

    override fun injectTarget(): View? = null

}
