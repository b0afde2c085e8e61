package fenlera.order.module

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import fenlera.order.module.http.OrderViewModel
import fenlera.order.module.ui.OrderAfterSalesActivity
import fenlera.order.module.ui.OrderRefundDetailActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After-sales: a refund asked for a paid order shows in the after-sales list and its detail page. */
@RunWith(RobolectricTestRunner::class)
class OrderAfterSalesTest {

    private lateinit var session: StandInSession
    private lateinit var orderId: String

    @Before
    fun setUp() {
        session = StandInSession()
        session.login()
        orderId = session.createFuelOrder().bizNo!!
        session.server.markPaid(orderId)
        val viewModel = OrderViewModel()
        viewModel.applyRefund(orderId)
        session.await { viewModel.applyRefund.value != null }
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun afterSalesListShowsTheRefund() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderAfterSalesActivity.startActivity(host)
        val activity = Robolectric.buildActivity(OrderAfterSalesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        session.await { list.adapter?.itemCount == 1 }
        // the refunded fill: oil, gun and litres (100 at 7.80)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        org.junit.Assert.assertEquals("92# | 1号枪 | 12.82L", row.findViewById<TextView>(R.id.order_tv_oil).text.toString())
    }

    @Test
    fun refundDetailShowsTheStation() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderRefundDetailActivity.startActivity(host, orderId)
        val activity = Robolectric.buildActivity(OrderRefundDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val station = activity.findViewById<TextView>(R.id.order_tv_service_providers)
        session.await { station.text.toString().contains("示例加油站") }
    }
}
