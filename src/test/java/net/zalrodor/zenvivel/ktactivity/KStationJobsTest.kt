package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.StationMapModeActivity
import net.zalrodor.zenvivel.model.MyPoiInfo
import net.zalrodor.zenvivel.model.RegisterTypeBean
import net.zalrodor.zenvivel.model.StationDetailModel
import net.zalrodor.zenvivel.utils.AppPreferences

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

/** Finding a station: the station tab's map and scan buttons, POI search, navigation, station detail, the scanner, one-key entry. */
@RunWith(RobolectricTestRunner::class)
class KStationJobsTest {

    companion object {
        private lateinit var standIn: KStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            standIn = KStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = standIn.stop()
    }

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun shadowAnimations() = ShadowView.setUseRealViewAnimations(false)

    private val app get() = ApplicationProvider.getApplicationContext<EjyApplication>()

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun stationTabOpensMapModeAndScanner() {
        standIn.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(KMainActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.home_map_img).performClick()
        val map = shadowOf(home).nextStartedActivity
        assertEquals(StationMapModeActivity::class.java.name, map.component!!.className)
        assertEquals("1", map.getStringExtra("toCommonCarType"))
        home.findViewById<View>(R.id.home_scan_img).performClick()
        assertEquals(KScanWindowActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchHistoryPickReturnsThePoi() {
        val poi = PoiInfo()
        poi.setName("示例加油站(科技园店)")
        poi.setUid("poi-1")
        poi.setLocation(LatLng(22.5405, 113.9536))
        AppPreferences.saveSearchHistory(app, arrayListOf(MyPoiInfo(poi)))
        val search = Robolectric.buildActivity(KSearchActivity::class.java).setup().get()
        val list = search.findViewById<ListView>(R.id.searchList)
        list.performItemClick(null, 0, 0)
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("示例加油站(科技园店)", shadowOf(search).resultIntent.getStringExtra("keyword"))
    }

    @Test
    fun navigationConvertsBothPointsOrCloses() {
        fun at(lat: Double, lng: Double) = BDLocation().apply { latitude = lat; longitude = lng }
        val nav = Robolectric.buildActivity(KGDNavActivity::class.java, Intent(app, KGDNavActivity::class.java)
            .putExtra("point_start", at(22.54, 113.95)).putExtra("point_end", at(22.52, 113.94))).setup().get()
        assertEquals(1, nav.startPoints.size)
        assertEquals(1, nav.endPoints.size)
        assertTrue(!nav.isFinishing)

        val broken = Robolectric.buildActivity(KGDNavActivity::class.java,
            Intent(app, KGDNavActivity::class.java).putExtra("point_start", at(22.54, 113.95))).create().get()
        assertTrue(broken.isFinishing)
    }

    @Test
    fun stationDetailShowsTheStation() {
        standIn.signIn("13800000784")
        standIn.paidOrder()
        // as ScanQrcodeCallback2 starts it for a scanned station
        val detail = Robolectric.buildActivity(KStationDetailActivity::class.java,
            Intent(app, KStationDetailActivity::class.java).putExtra("stationId", "1001").putExtra("fromsource", "1")).setup().get()
        // the detail fills the page: the station, and the first oil's user, station and national prices
        val name = detail.findViewById<android.widget.TextView>(R.id.station_name)
        KStandIn.waitFor { name.text.toString().takeIf { it == "示例加油站(科技园店)" } }
        // the page fits the window: the station scrolls in zoom_scroll_view, the 优惠加油 bar stays in sight, no loading picture is left
        assertTrue(detail.findViewById<View>(R.id.zoom_scroll_view).findViewById<View>(R.id.station_name) === name)
        val refuel = detail.findViewById<android.widget.TextView>(R.id.offer_oil_btn)
        assertEquals("优惠加油", refuel.text.toString())
        assertTrue(IntArray(2).also { refuel.getLocationInWindow(it) }[1] + refuel.height <= detail.window.decorView.height)
        assertTrue(!detail.findViewById<View>(R.id.img_loading).isShown)
        val prices = detail.findViewById<android.widget.LinearLayout>(R.id.oil_price_ll)
        assertEquals(listOf("¥7.30", "¥7.80", "¥7.90"), (0 until prices.childCount)
            .map { ((prices.getChildAt(it) as android.widget.LinearLayout).getChildAt(0) as android.widget.TextView).text.toString() })
        // a private car's driver is offered the certified-vehicle price (register status)
        val certification = detail.findViewById<View>(R.id.ll_user_certification_status)
        KStandIn.waitFor { certification.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("畅行会员价:", detail.findViewById<android.widget.TextView>(R.id.cert_status_tv).text.toString())
        // the ticker shows the newest paid order, the coupon strip the station's activity coupon
        val ticker = detail.findViewById<ListView>(R.id.auto_scroll_listview)
        KStandIn.waitFor { ticker.adapter }
        val newest = ticker.adapter.getView(0, null, ticker).findViewById<android.widget.TextView>(R.id.tv_title).text.toString()
        assertTrue(newest, newest.matches(Regex("138\\*{4}0784 在示例加油站\\(科技园店\\)加油[0-9.]+元")))
        val coupons = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.coupon_list)
        KStandIn.waitFor { coupons.adapter }
        assertEquals(1, coupons.adapter!!.itemCount)
    }

    /** The station page opened and scrolled down to its coupon card: the card's state word. */
    private fun couponCard(): TextView {
        val detail = Robolectric.buildActivity(KStationDetailActivity::class.java,
            Intent(app, KStationDetailActivity::class.java).putExtra("stationId", "1001").putExtra("fromsource", "1")).setup().get()
        val card = KStandIn.waitFor { detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.coupon_list).getChildAt(0) }
        detail.findViewById<View>(R.id.zoom_scroll_view).scrollTo(0, 10_000)
        idle()
        return card.findViewById(R.id.coupon_state)
    }

    @Test
    fun stationCouponIsClaimedOnceByATapOnItsCard() {
        standIn.signIn("13800000785")
        val state = couponCard()
        assertEquals("立即领取", state.text.toString())
        KStandIn.tap(state)
        KStandIn.waitFor { state.text.toString().takeIf { it == "已领取" } }
        // the station's coupons now list it received: opened again the card says so, and a second claim is refused
        val received = couponCard()
        assertEquals("已领取", received.text.toString())
        KStandIn.tap(received)
        assertEquals("您已领取过该优惠券", KStandIn.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun scannerHandsBackWebDataAndOpensEvaluationOfPaidOrder() {
        standIn.signIn()
        val web = Robolectric.buildActivity(KScanWindowActivity::class.java,
            Intent(app, KScanWindowActivity::class.java).putExtra("web_data", true)).setup().get()
        web.handleDecode(Result("coupon-123", null, null, BarcodeFormat.QR_CODE), null)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertEquals("coupon-123", shadowOf(web).resultIntent.getStringExtra("scan_data"))

        val scan = Robolectric.buildActivity(KScanWindowActivity::class.java).setup().get()
        scan.handleDecode(Result("fenlera://jump/successPage?orderId=9001", null, null, BarcodeFormat.QR_CODE), null)
        val evaluate = shadowOf(scan).nextStartedActivity
        assertEquals(KEvaluateActivity::class.java.name, evaluate.component!!.className)
        assertEquals("9001", evaluate.getStringExtra("orderId"))
    }

    @Test
    fun scannedStationCodeOpensTheStationAndAnUnknownOneIsRefused() {
        standIn.signIn()
        System.setProperty("stub.location", "22.5405,113.9536")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        try {
            // located, with every permission granted: the station of the code is looked up and opened
            val scan = Robolectric.buildActivity(KScanWindowActivity::class.java, Intent(app, KScanWindowActivity::class.java)
                .putExtra("decode", "http://stations.example/qrcode/1001")).setup().get()
            val detail = KStandIn.waitFor { shadowOf(scan).nextStartedActivity }
            assertEquals(KStationDetailActivity::class.java.name, detail.component!!.className)
            assertEquals("1001", detail.getStringExtra("stationId"))
            // a code of no station: the refusal is shown and the scanner stays open
            val unknown = Robolectric.buildActivity(KScanWindowActivity::class.java, Intent(app, KScanWindowActivity::class.java)
                .putExtra("decode", "http://stations.example/qrcode/9999")).setup().get()
            KStandIn.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "未找到该二维码对应的油站" } }
            assertTrue(!unknown.isFinishing)
        } finally {
            System.clearProperty("stub.location")
        }
    }

    @Test
    fun stationModelAsksTheRegisterTypeAtItsOwnAddress() {
        standIn.signIn()
        val type = object : retrofit2.Callback<RegisterTypeBean> {
            override fun onResponse(call: retrofit2.Call<RegisterTypeBean>, response: retrofit2.Response<RegisterTypeBean>) {}
            override fun onFailure(call: retrofit2.Call<RegisterTypeBean>, t: Throwable) {}
        }
        StationDetailModel().getUserAccountInfogetRegisterType(hashMapOf("fromSource" to "5"), type)
        standIn.logged("/app/myPage/getUserAccountInfogetRegisterType")
    }

    @Test
    fun oneKeyEntryOpensTheScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
        val swipe = Robolectric.buildActivity(SwipeControlActivity::class.java).setup().get()
        swipe.scanCode(swipe.findViewById(R.id.spantext))
        assertEquals(KScanWindowActivity::class.java.name, shadowOf(swipe).nextStartedActivity.component!!.className)
    }
}
