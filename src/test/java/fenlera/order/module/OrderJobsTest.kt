package fenlera.order.module

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenlera.order.export.router.OrderServiceUtil
import fenlera.order.module.fragment.OrderTypeFragment
import fenlera.order.module.ui.OrderDetailActivity
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        session = StandInSession()
        session.login()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun orderTabListsTheUsersOrders() {
        session.createFuelOrder()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction()
            .add(container.id, OrderServiceUtil.navigateOrderListPage()).commitNow()

        session.await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderTypeFragment>()
                .any { (it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        }
    }

    @Test
    fun detailPageShowsTheOrderAndCancelsIt() {
        val order = session.createFuelOrder()
        OrderServiceUtil.navigateOrderDetailPage(order.bizNo!!)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        session.await { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        val station = activity.findViewById<android.widget.TextView>(R.id.order_tv_name)
        session.await { station.text.toString().isNotEmpty() }
        assertTrue(station.text.toString().contains("示例加油站"))

        activity.findViewById<View>(R.id.tv_cancel_order).performClick()
        session.await { activity.findViewById<android.widget.TextView>(R.id.order_tv_status).text.toString() == "已取消" }
    }

    @Test
    fun pendingOrderPromptIsOfferedToCallers() {
        session.createFuelOrder()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderServiceUtil.obtainOrderWaitingPay(activity, object : ComponentCallbackHandling<String> {
            override fun callback(event: String) {}
        })
        session.await { activity.supportFragmentManager.fragments.any { it is fenlera.order.module.dialog.OrderPayDialog } }
    }

    @Test
    fun orderSummaryForOtherModules() {
        val order = session.createFuelOrder()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: ComponentResultJson? = null
        OrderServiceUtil.obtainOrderDetail(activity, order.bizNo!!, object : ComponentCallbackHandling<String> {
            override fun callback(event: String) { result = ComponentResultJson(event) }
        })
        session.await { result != null }
        assertEquals(200, result!!.code)
        assertTrue(result!!.json!!.contains("stationName"))
    }
}
