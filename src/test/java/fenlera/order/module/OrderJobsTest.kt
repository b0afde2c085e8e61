package fenlera.order.module

import android.view.View
import android.widget.TextView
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

        var list: RecyclerView? = null
        session.await {
            list = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OrderTypeFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }
                .firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        @Suppress("UNCHECKED_CAST") val adapter = list!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list!!, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        // the row names the oil once, with the order's (empty) oil code tags
        assertEquals("92# ", row.findViewById<TextView>(R.id.tv_product).text.toString())
    }

    private fun openDetail(orderId: String): OrderDetailActivity {
        OrderServiceUtil.navigateOrderDetailPage(orderId)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        session.await { app.peekNextStartedActivity() != null }
        return Robolectric.buildActivity(OrderDetailActivity::class.java, app.nextStartedActivity).setup().get()
    }

    @Test
    fun detailPageShowsTheOrderAndCancelsIt() {
        val order = session.createFuelOrder()
        val activity = openDetail(order.bizNo!!)
        val station = activity.findViewById<android.widget.TextView>(R.id.order_tv_name)
        session.await { station.text.toString().isNotEmpty() }
        assertTrue(station.text.toString().contains("示例加油站"))

        activity.findViewById<View>(R.id.tv_cancel_order).performClick()
        session.await { activity.findViewById<android.widget.TextView>(R.id.order_tv_status).text.toString() == "已取消" }
    }

    @Test
    fun paidOrderIsRefundedFromItsDetailPage() {
        val order = session.createFuelOrder()
        session.server.markPaid(order.bizNo)
        val activity = openDetail(order.bizNo!!)
        val refund = activity.findViewById<View>(R.id.order_eb_apply_refund)
        session.await { refund.visibility == View.VISIBLE }
        refund.performClick()
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<fenlera.uikit.module.EDialog>().first()
        session.await { confirm.view != null }
        confirm.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // the page reloads: no second refund, the after-sales row shows the refund under way
        session.await { refund.visibility == View.GONE }
        assertEquals("退款处理中", activity.binding.orderTvAfterSalesStatus.text.toString())
    }

    @Test
    fun refundPromptShownAfterTurningThePhoneStillHasItsButtons() {
        val order = session.createFuelOrder()
        session.server.markPaid(order.bizNo)
        OrderServiceUtil.navigateOrderDetailPage(order.bizNo!!)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        session.await { app.peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, app.nextStartedActivity).setup()
        val refund = page.get().findViewById<View>(R.id.order_eb_apply_refund)
        session.await { refund.visibility == View.VISIBLE }
        refund.performClick()
        session.await { page.get().supportFragmentManager.fragments.any { it is fenlera.uikit.module.EDialog && it.isShowing() } }
        page.recreate()
        session.await { true }
        // back and outside taps are off, so a prompt still showing needs its confirm button
        assertTrue(page.get().supportFragmentManager.fragments.filterIsInstance<fenlera.uikit.module.EDialog>()
            .filter { it.isShowing() }.all { it.requireView().findViewById<View>(R.id.tv_confirm).hasOnClickListeners() })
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
    fun pendingOrderIsCancelledFromThePrompt() {
        val order = session.createFuelOrder()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderServiceUtil.obtainOrderWaitingPay(activity, object : ComponentCallbackHandling<String> {
            override fun callback(event: String) {}
        })
        session.await { activity.supportFragmentManager.fragments.any { it is fenlera.order.module.dialog.OrderPayDialog && it.view != null } }
        val prompt = activity.supportFragmentManager.fragments.first { it is fenlera.order.module.dialog.OrderPayDialog }
        prompt.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        session.await { activity.supportFragmentManager.fragments.none { it is fenlera.order.module.dialog.OrderPayDialog } }
        var result: ComponentResultJson? = null
        OrderServiceUtil.obtainOrderDetail(activity, order.bizNo!!, object : ComponentCallbackHandling<String> {
            override fun callback(event: String) { result = ComponentResultJson(event) }
        })
        session.await { result != null }
        // 2: cancelled
        assertTrue(result!!.json!!.contains("\"orderStatus\":2"))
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
