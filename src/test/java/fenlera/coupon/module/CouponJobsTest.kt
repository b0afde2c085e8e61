package fenlera.coupon.module

import android.app.Application
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.coupon.module.adapter.CouponAdapter
import fenlera.coupon.module.dialog.CouponStationDialog
import fenlera.coupon.module.model.CouponItemBean
import fenlera.coupon.module.ui.CouponActivity
import fenlera.coupon.module.ui.CouponVoucherActivity
import fenlera.order.module.StandInSession
import fenlera.uikit.module.component.ComponentCallbackHandling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The coupon module's jobs as the app reaches them (its routes and its provider), against the HTTP
 * stand-in with a signed-in user (who holds the new-user coupon 新人满100减10).
 */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest {

    private lateinit var session: StandInSession
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        session = StandInSession()
        session.login()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // the pages go, and with them their event-bus observers
        opened.forEach { it.pause().stop().destroy() }
        session.stop()
    }

    private fun <T : android.app.Activity> open(controller: ActivityController<T>): T =
        controller.setup().also { opened.add(controller) }.get()

    private fun host() = open(Robolectric.buildActivity(FragmentActivity::class.java))

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun myCouponsListsTheUsableCoupons() {
        CouponServiceUtil.navigateCouponActivityPage()
        // ARouter runs its interceptors on a worker thread, then starts the page on the main looper
        session.await { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val activity = open(Robolectric.buildActivity(CouponActivity::class.java, intent))
        val lists = { activity.window.decorView.findViewsWithId(R.id.recycler_view) }
        session.await { lists().any { (it as RecyclerView).count() == 1 } }
        // the coupon's dates and hours
        val list = lists().first { (it as RecyclerView).count() == 1 } as RecyclerView
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        val dates = row.findViewById<android.widget.TextView>(R.id.tv_data).text
        assertTrue(dates.toString(), dates.matches(Regex("\\d{4}\\.\\d{2}\\.\\d{2}-\\d{4}\\.\\d{2}\\.\\d{2} 全天可用")))
    }

    @Test
    fun exchangeCodeAddsACoupon() {
        val activity = open(Robolectric.buildActivity(CouponActivity::class.java))
        activity.findViewById<View>(R.id.tv_coupon_exchange).performClick()
        session.await { activity.supportFragmentManager.fragments.any { it.view?.findViewById<EditText>(R.id.et_content) != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it.view?.findViewById<EditText>(R.id.et_content) != null }
        dialog.view!!.findViewById<EditText>(R.id.et_content).setText("DEMO2024")
        dialog.view!!.findViewById<View>(R.id.bt_confirm).performClick()
        session.await { ShadowToast.showedToast("兑换成功") }
        // the list reloads, and each coupon row shows its own hours
        val lists = { activity.window.decorView.findViewsWithId(R.id.recycler_view) }
        session.await { lists().any { (it as RecyclerView).count() == 2 } }
        val list = lists().first { (it as RecyclerView).count() == 2 } as RecyclerView
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val hours = (0..1).associate { i ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
            row.findViewById<android.widget.TextView>(R.id.tv_name).text.toString() to row.findViewById<android.widget.TextView>(R.id.details_data).text.toString()
        }
        assertEquals(mapOf("新人满100减10" to "可用时段：00:00-23:59", "95#满200减15" to "可用时段：06:00-22:00"), hours)
    }

    @Test
    fun voucherPageExchangesAndCloses() {
        val activity = open(Robolectric.buildActivity(CouponVoucherActivity::class.java))
        activity.findViewById<EditText>(R.id.coupon_et_content).setText("DEMO2024")
        activity.findViewById<View>(R.id.coupon_bt_confirm).performClick()
        session.await { ShadowToast.showedToast("兑换成功") }
        session.await { activity.isFinishing }
    }

    @Test
    fun voucherPageClosesAfterAVolumeKeyPress() {
        val activity = open(Robolectric.buildActivity(CouponVoucherActivity::class.java))
        // a volume key is no leaving of the page
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        activity.findViewById<EditText>(R.id.coupon_et_content).setText("DEMO2024")
        activity.findViewById<View>(R.id.coupon_bt_confirm).performClick()
        session.await { ShadowToast.showedToast("兑换成功") }
        session.await { activity.isFinishing }
    }

    @Test
    fun trialFragmentBreaksDownTheStationPrice() {
        val activity = host()
        val trial = CouponServiceUtil.navigateTrialPage("1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, trial, "trial").commitNow()
        LiveEventBus.get<String>("station_coupon_trail")
            .post("""{"crossing":"1","stationId":"1001","oilTypeId":"1","oilPrice":"100.00","couponsId":0}""")
        val rows = trial.requireView().findViewById<RecyclerView>(R.id.station_recycler_calculate_coupon)
        // 优惠明细, 直降优惠, 优惠券, 服务费
        session.await { rows.count() == 4 }
    }

    @Test
    fun couponDialogListsUsableCouponsAndPostsTheChoice() {
        val activity = host()
        var chosen: String? = null
        LiveEventBus.get("station_coupon_choose", String::class.java).observe(activity) { chosen = it }
        val dialog = CouponServiceUtil.navigateCouponDialogPage(
            """{"stationId":"1001","oilId":1,"trialPrice":"200","couponsId":"0","availableCouponNum":"1","unavailableCouponNum":"0"}""")
        assertTrue(dialog is CouponStationDialog)
        dialog.show(activity, "coupon")
        // the usable tab's list (each tab is a CouponStationFragment with the same layout)
        val list = { dialog.view?.findViewsWithId(R.id.coupon_station_recycler_view)?.map { it as RecyclerView }?.firstOrNull { it.count() > 0 } }
        session.await { list()?.count() == 1 }
        list()!!.measure(0, 0)
        list()!!.layout(0, 0, 1080, 1200)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the same tab's confirm button
        var page = list()!!.parent as View
        while (page.findViewById<View>(R.id.coupon_station_confirm) == null) page = page.parent as View
        page.findViewById<View>(R.id.coupon_station_confirm).performClick()
        session.await { chosen != null && !dialog.isAdded }
        assertTrue(JsonParser.parseString(chosen).asJsonObject["couponsId"].asLong > 0)
    }

    @Test
    fun couponProviderCountsTheStationsCoupons() {
        val activity = host()
        var answer: String? = null
        CouponServiceUtil.obtainStationCouponNum(activity, """{"stationId":"1001","oilId":1,"trialPrice":"200"}""",
            object : ComponentCallbackHandling<String> {
                override fun callback(event: String) {
                    answer = event
                }
            })
        session.await { answer != null }
        assertEquals(1, JsonParser.parseString(answer).asJsonObject["usableCouponTotal"].asInt)
    }

    @Test
    fun trialMessageDialogShowsTheServerText() {
        val activity = host()
        val dialog = CouponServiceUtil.navigateShiSuanPage("本次试算已使用最优券")
        dialog.show(activity, "calculation_dialog")
        session.await { dialog.view != null }
        assertEquals("本次试算已使用最优券",
            dialog.requireView().findViewById<android.widget.TextView>(R.id.coupon_shisuan_message).text.toString())
    }

    @Test
    fun couponListRedrawsOneRowOfAReadOnlyList() {
        val coupon = Gson().fromJson("""{"id":1,"couponName":"新人满100减10"}""", CouponItemBean::class.java)
        val adapter = CouponAdapter().apply { refreshItems(listOf(coupon)) }
        adapter.refreshItem(0, coupon.copy(openDetails = true))
        assertTrue(adapter.items[0].openDetails)
    }

    /** Every view with this id under this one (the pages of a pager share their layout's ids). */
    private fun View.findViewsWithId(id: Int): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id) out.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(this)
        return out
    }
}
