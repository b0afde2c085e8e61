package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.widget.pullrefreshview.PullToRefreshListView

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView

/** From a scanned gun to paying: the amount, the pay ways (v1, v2), a coupon, the old pay screen. */
@RunWith(RobolectricTestRunner::class)
class KPayJobsTest {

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

    /** What the gun scan of station 1001 answers (DoScanBean.DataBean), as KStationDetailActivity hands it on. */
    private val scan: DoScanBean.DataBean = Gson().fromJson("""{"stationId":1001,"fillingStationName":"示例加油站(科技园店)",
        "oilGunInfos":[{"oilgunCode":"1","oilName":"92#","oilId":1,"oilgunId":11},{"oilgunCode":"3","oilName":"95#","oilId":2,"oilgunId":13}]}""",
        DoScanBean.DataBean::class.java)

    @Test
    fun refuelOnTheStationPageTakesGunAndAmountThenPaysByTheCardPassword() {
        standIn.signIn("13800000790")
        val session = net.zalrodor.zenvivel.utils.SpUtils.get(app, "session_key", "") as String
        // the e-card pays after a checked name and with a pay password
        standIn.post("/oreo/rs/checkIdCard/v1", mapOf("sessionKey" to session, "name" to "张三", "cardNo" to "11010519491231002X"))
        standIn.post("/oreo/rs/updatePassWord/v1", mapOf("sessionKey" to session, "type" to "1", "newPwd" to "135790"))
        // the older station page's refuel button, at the station
        System.setProperty("stub.location", "22.5405,113.9536")
        val detail = Robolectric.buildActivity(KStationDetailActivity::class.java,
            Intent(app, KStationDetailActivity::class.java).putExtra("stationId", "1001")).setup().get()
        val refuel = detail.findViewById<TextView>(R.id.offer_oil_btn)
        KStandIn.waitFor { refuel.text.toString().takeIf { it == "优惠加油" } }
        refuel.performClick()
        val intent = KStandIn.waitFor { shadowOf(detail).nextStartedActivity }
        System.clearProperty("stub.location")
        val screen = Robolectric.buildActivity(KInputPriceActivity::class.java, intent).setup().get()
        assertEquals("示例加油站(科技园店)", screen.findViewById<TextView>(R.id.station_name_tv).text.toString())
        // the year's activity line
        val activity = screen.findViewById<TextView>(R.id.activity_info_tv)
        KStandIn.waitFor { activity.text.toString().ifEmpty { null } }
        assertEquals("年度加油季：认证车辆每升再省0.10元", activity.text.toString())
        // a private car's driver is offered the certification (register status)
        assertEquals("认证车辆享受优惠价", KStandIn.waitFor { screen.findViewById<TextView>(R.id.cert_state_tv).text.toString().ifEmpty { null } })
        val gun = screen.findViewById<EditText>(R.id.input_oil_gun_et)
        gun.setText("9")
        assertEquals("油枪号错误", screen.findViewById<TextView>(R.id.oil_name_tv).text.toString())
        assertFalse(screen.findViewById<View>(R.id.input_price_et).isEnabled)
        gun.setText("3")
        assertEquals("95#", screen.findViewById<TextView>(R.id.input_oil_gun_tv).text.toString())
        assertTrue(screen.findViewById<View>(R.id.input_price_et).isEnabled)
        // leaving the gun field prices the gun's oil: 100 of 95# at 7.95 instead of 8.40
        gun.onFocusChangeListener.onFocusChange(gun, false)
        KStandIn.waitFor { screen.oilData }
        // the amount field, focused once the gun matched, shows the number keyboard again, 确认支付 above it
        val amount = screen.findViewById<EditText>(R.id.input_price_et)
        amount.onFocusChangeListener.onFocusChange(amount, true)
        assertTrue(amount.hasFocus() && screen.findViewById<View>(R.id.keyboard_panel).isShown)
        amount.setText("100")
        assertEquals("¥94.64", screen.findViewById<TextView>(R.id.pay_amount_tv).text.toString())
        // the first payment's offer, then the pay ways: 支付宝 (the first) makes the order for Alipay, without the card password
        val orderOf = KInputPriceActivity::class.java.getDeclaredField("orderId").apply { isAccessible = true }
        val password = screen.findViewById<View>(R.id.input_pwd_dialog)
        payWayChosen(screen) { }
        KStandIn.waitFor { orderOf.get(screen) }
        assertEquals(View.GONE, password.visibility)
        // Alipay answers the unpaid order (the stand-in marks no order paid) with a failure
        assertEquals("支付失败", KStandIn.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
        // the e-card row pays by the card password once its order is made
        payWayChosen(screen) { list ->
            val card = (0 until list.adapter.count).single { (list.adapter.getItem(it) as net.zalrodor.zenvivel.model.ChoosePayWayBean.DataBean.PaymentsBean).title == "电子油卡" }
            list.performItemClick(null, card, card.toLong())
        }
        KStandIn.waitFor { password.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("¥94.64", screen.findViewById<TextView>(R.id.refule_money).text.toString())
        // a wrong password is refused, and 重试 asks again
        val pwd = screen.findViewById<EditText>(R.id.pwd_input_view)
        pwd.setText("123456")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val refused = KStandIn.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog }
        assertEquals("支付密码错误", refused.findViewById<TextView>(R.id.dialog_desc).text.toString())
        refused.findViewById<View>(R.id.positive_btn).performClick()
        KStandIn.waitFor { password.takeIf { it.visibility == View.VISIBLE } }
        // the right one pays the order the card debited (marked paid here): the evaluation page follows
        val orderId = orderOf.get(screen) as String
        assertTrue(standIn.server.markPaid(orderId))
        pwd.setText("135790")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val next = KStandIn.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(KEvaluateActivity::class.java.name, next.component!!.className)
        assertEquals(orderId, next.getStringExtra("orderId"))
    }

    /** Taps 确认支付 where it shows, the amount kept (the first payment's offer), picks in the pay ways list, then confirms the pay way. */
    private fun payWayChosen(screen: KInputPriceActivity, pick: (ListView) -> Unit) {
        val amount = screen.findViewById<EditText>(R.id.input_price_et).text.toString()
        KStandIn.tap(screen.findViewById(R.id.confirm_price_btn))
        assertEquals(amount, screen.findViewById<EditText>(R.id.input_price_et).text.toString())
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as net.zalrodor.zenvivel.widget.FirstTagDialog).getPayBtn()!!.performClick()
        val ways = KStandIn.waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? net.zalrodor.zenvivel.widget.ChoosePayWayDialog)?.takeIf { it.isShowing } }
        pick(ways.findViewById(R.id.pay_way_list_view))
        ways.getConfrimBtn()!!.performClick()
    }

    @Test
    fun payWayV2ShowsTheOrderAndItsUsableCoupons() {
        standIn.signIn("13800000788")
        val screen = standIn.payWays("200")
        assertEquals("200", screen.findViewById<TextView>(R.id.input_price).text.toString())
        assertEquals("92#/1号油枪", screen.findViewById<TextView>(R.id.oil_type_gun).text.toString())
        // the new user's coupon (100 off 10, all stations) fits the 200
        val coupons = screen.findViewById<TextView>(R.id.coupon_state)
        KStandIn.waitFor { coupons.text.toString().takeIf { it.endsWith("可用") } }
        assertEquals("1张可用", coupons.text.toString())
    }

    @Test
    fun couponPickMarksCouponsOverTheAmountAndReturnsNoCoupon() {
        val coupons: ArrayList<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean> = Gson().fromJson(
            """[{"userCouponId":7,"couponType":1,"enabled":1,"limitMoney":"50","value":"5","name":"满50减5"},
               {"userCouponId":8,"couponType":1,"enabled":1,"limitMoney":"150","value":"15","name":"满150减15"}]""",
            object : TypeToken<ArrayList<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean>>() {}.type)
        // as KChoosePayWayActivity2 starts it (requestCode 4505)
        val screen = Robolectric.buildActivity(KtChooseCouponActivity::class.java, Intent(app, KtChooseCouponActivity::class.java)
            .putExtra("coupleId", """{"merchandiseId":7}""").putExtra("totalMoney", "100").putExtra("COUPONLIST", coupons)).setup().get()
        val list: ListView = screen.findViewById<PullToRefreshListView>(R.id.coupon_list).refreshableView
        val adapter = list.adapter
        val over = (0 until adapter.count).map { adapter.getItem(it) }
            .filterIsInstance<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean>().single { it.userCouponId == "8" }
        assertEquals(2, over.enabled)
        assertEquals("满150元可用", over.unavailableCause)

        // the "no coupon" row holds its words, so a tap on them chooses it
        val noCoupon = screen.findViewById<ViewGroup>(R.id.no_use_coupon_content)
        assertTrue((0 until noCoupon.childCount).any { (noCoupon.getChildAt(it) as? TextView)?.text.toString() == "不使用优惠券" })
        noCoupon.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("", shadowOf(screen).resultIntent.getStringExtra("info"))
    }

    /** KPayActivity for an amount of 100 on the scanned gun's 92#, at 7.80 (7.30 with the activity price). */
    private fun oldPayScreen(): KPayActivity {
        standIn.signIn("13800000789")
        val oil: OilDataBean.DataBean = Gson().fromJson("""{"oilPriceInfoVo":{"carType":1,"price":"7.80","activityPrice":"7.30"}}""",
            OilDataBean.DataBean::class.java)
        return Robolectric.buildActivity(KPayActivity::class.java, Intent(app, KPayActivity::class.java)
            .putExtra("GetOilGun201611OutPut", scan).putExtra("selectGun", oil).putExtra("baseguninfo", scan.oilGunInfos[0])
            .putExtra("input_sum", "100")).setup().get()
    }

    @Test
    fun oldPayScreenShowsWhatTheGunsAmountCosts() {
        val screen = oldPayScreen()
        assertEquals("92#", screen.findViewById<TextView>(R.id.station_oil_name).text.toString())
        // 100 of 92# at 7.30 instead of 7.80, by the default pay way
        val due = screen.findViewById<TextView>(R.id.pay_money_tv)
        KStandIn.waitFor { screen.payWays.firstOrNull() }
        assertEquals("93.59", due.text.toString())
    }

    @Test
    fun oldPayScreenGoesBackToThePayWaysAmountWhenYidouIsTurnedOff() {
        val screen = oldPayScreen()
        val ways = ArrayList(KStandIn.waitFor { screen.payWays.takeIf { it.isNotEmpty() } })
        // the same ways with a -3 (yidou) row, as the server adds it for a user with yidou
        ways.add(Gson().fromJson("""{"payWay":-3,"title":"易豆抵扣","payAmount":"90.59"}""",
            net.zalrodor.zenvivel.model.ChoosePayWayBean.DataBean.PaymentsBean::class.java))
        screen.getPayWayList(screen.payType, ways)
        val due = screen.findViewById<TextView>(R.id.pay_money_tv)
        screen.findViewById<View>(R.id.pay_switch).performClick()
        assertEquals("90.59", due.text.toString())
        // switched off again, the default way's own amount is shown and paid
        screen.findViewById<View>(R.id.pay_switch).performClick()
        assertEquals("93.59", due.text.toString())
        assertEquals("93.59", screen.payAmount)
    }

    @Test
    fun oldPayScreenTellsWhatBecameOfTheCardPayment() {
        val screen = oldPayScreen()
        val ways = KStandIn.waitFor { screen.payWays.takeIf { it.isNotEmpty() } }
        // a way other than WeChat (1) and Alipay (2) pays by the card password once its order is made
        val card = ways.indexOfFirst { it.payWay != 1 && it.payWay != 2 }
        screen.findViewById<ListView>(R.id.pay_list_view).performItemClick(null, card, card.toLong())
        screen.findViewById<View>(R.id.confirm_pay_btn).performClick()
        KStandIn.waitFor { screen.findViewById<View>(R.id.input_pwd_dialog).takeIf { it.visibility == View.VISIBLE } }
        // the user has set no pay password, so the card refuses any
        screen.findViewById<EditText>(R.id.pwd_input_view).setText("123456")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals("支付密码错误", KStandIn.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
    }
}
