package fenlera.pay.module

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenlera.order.module.StandInSession
import fenlera.order.module.createFuelOrder
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.module.dialog.PayPayingDialog
import fenlera.pay.module.dialog.PayTipDialog
import fenlera.pay.module.http.PayViewModel
import fenlera.pay.module.ui.PayActivity
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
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
class PayJobsTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        session = StandInSession()
        session.login()
    }

    @After
    fun tearDown() = session.stop()

    private fun openPayPage(): PayActivity {
        PayServiceUtil.navigatePayDetailPage("501", "示例油品公司", "1001", "0", 1, "92#", "100", "示例加油站(科技园店)", "11", "1号枪", "100")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        session.await { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        return Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
    }

    @Test
    fun payPageListsTheStationsPayChannels() {
        val channels = openPayPage().findViewById<RecyclerView>(R.id.pay_recycler_way)
        session.await { (channels.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun payPageMakesTheOrderAndHandsItToTheChosenChannel() {
        val activity = openPayPage()
        val channels = activity.findViewById<RecyclerView>(R.id.pay_recycler_way)
        session.await { (channels.adapter?.itemCount ?: 0) == 3 }
        channels.measure(0, 0)
        channels.layout(0, 0, 1080, 1920)
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // the coupon trial prices the order before it is paid
        session.await { activity.binding.settleAmount.text.matches(Regex("[0-9]+\\.[0-9]{2}")) }
        val shown = activity.binding.settleAmount.text.toString()
        activity.binding.confirmButton.performClick()
        session.await { session.server.log().any { it.endsWith("/homePage/createOrderAndPay -> 200") } }
        // UnionPay leaves it unpaid: the order, for the amount shown, waits for payment
        val pending = fenlera.order.module.http.OrderViewModel()
        pending.obtainOrderWaitingPay()
        session.await { pending.orderWaitingPay.value != null }
        assertEquals(shown, pending.orderWaitingPay.value!!.orderActualAmount)
    }

    @Test
    fun changedAmountIsAnsweredWithCode9017() {
        val viewModel = PayViewModel()
        viewModel.createOrderAndPay(mutableMapOf("stationId" to "1001", "oilTypeId" to 1, "machId" to "11", "oilPrice" to "100",
            "payAmount" to "1", "couponsId" to "0", "merchantProductId" to "0001", "payModeId" to "11"))
        session.await { viewModel.payCreateOrderModel.value != null }
        assertEquals(9017, viewModel.payCreateOrderModel.value!!.code)
    }

    @Test
    fun payingPageShowsSuccessOncePaid() {
        val order = session.createFuelOrder()
        assertEquals(200, order.code)
        session.server.markPaid(order.bizNo)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PayServiceUtil.navigatePayingPage(order.bizNo!!, order.payOrderNo!!, "", 2, 2)
        dialog.show(activity, "paying")
        session.await { dialog.view?.findViewById<TextView>(R.id.pay_suss_tv_amount)?.text?.isNotEmpty() == true }
    }

    @Test
    fun paidOrderIsFinishedWithoutTheRetryTip() {
        val order = session.createFuelOrder()
        session.server.markPaid(order.bizNo)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PayServiceUtil.navigatePayingPage(order.bizNo!!, order.payOrderNo!!, "", 3, 2)
        dialog.show(activity, "paying")
        session.await { dialog.view?.findViewById<TextView>(R.id.pay_suss_tv_amount)?.text?.isNotEmpty() == true }
        // 完成 on a paid (completed) order closes the paying page instead of ending in the "contact us" tip
        dialog.requireView().findViewById<View>(R.id.pay_suss_btn_finish).performClick()
        session.await { activity.supportFragmentManager.findFragmentByTag("paying") == null }
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("tip_dialog"))
    }

    @Test
    fun unpaidOrderIsPaidAgainThroughItsChannel() {
        val order = session.createFuelOrder("0009")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val action = ComponentResultJsonUtil.toResultJson(jsonBean = mapOf("orderId" to order.bizNo, "merchantProductId" to "0009",
            "payScenes" to 3, "payEntrance" to 2, "callbackId" to "fenlera.home.module.ui.HomeMainActivity"))
        var result: ComponentResultJson? = null
        PayServiceUtil.doContinuePay(activity, action) { result = ComponentResultJson(it) }
        session.await { result != null }
        // UnionPay is launched and the caller is told the payment is under way.
        assertEquals(1, result!!.code)
        assertTrue(result!!.json!!.contains(order.bizNo!!))
    }

    @Test
    fun ePlusChannelsAreGivenToCallers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: ComponentResultJson? = null
        PayServiceUtil.getEPlusPayChannel(activity, object : ComponentCallbackHandling<String> {
            override fun callback(event: String) { result = ComponentResultJson(event) }
        })
        session.await { result != null }
        assertEquals(200, result!!.code)
        assertTrue(result!!.json!!.contains("merchantProductId"))
    }

    @Test
    fun unpaidResultIsReportedToTheCallerAsFailed() {
        val order = session.createFuelOrder()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: ComponentResultJson? = null
        PayServiceUtil.checkingPaying(activity, ComponentResultJsonUtil.toResultJson(jsonBean = mapOf("bizNo" to order.bizNo,
            "payOrderNo" to order.payOrderNo, "payScenes" to 3, "payEntrance" to 2)), object : ComponentCallbackHandling<String> {
            override fun callback(event: String) { result = ComponentResultJson(event) }
        })
        val dialog = activity.supportFragmentManager.findFragmentByTag("paying") as PayPayingDialog
        val status = { dialog.view?.findViewById<TextView>(R.id.pay_ll_status_text)?.text?.toString() }
        session.await { status() == "是否完成支付" }
        // "未支付" asks again; a second unpaid answer turns the button into "取消"
        dialog.requireView().findViewById<View>(R.id.pay_ll_status_pay_cancel).performClick()
        session.await { status() == "没有查询到结果" }
        dialog.requireView().findViewById<View>(R.id.pay_ll_status_pay_cancel).performClick()
        assertEquals(205, result!!.code)
        assertTrue(result!!.json!!.contains(order.bizNo!!))
    }

    @Test
    fun tipIsShownWhenAPaidMembershipIsNotConfirmed() {
        // a payment the server confirms, checked from the E+ entrance, while the user is no E+ member
        val order = session.createFuelOrder()
        session.server.markPaid(order.bizNo)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val paying = PayServiceUtil.navigatePayingPage(order.bizNo!!, order.payOrderNo!!, "", 1, 1)
        paying.show(activity, "paying")
        session.await { activity.supportFragmentManager.findFragmentByTag("tip_dialog")?.view != null }
        val tip = activity.supportFragmentManager.findFragmentByTag("tip_dialog") as PayTipDialog
        assertTrue(tip.requireView().findViewById<TextView>(R.id.home_token_mobile).text.contains("400 0000 000"))
        tip.requireView().findViewById<View>(R.id.home_determine).performClick()
        session.await { activity.supportFragmentManager.findFragmentByTag("paying") == null }
    }
}
