package net.zalrodor.zenvivel.adapter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.MessageCenterBean
import net.zalrodor.zenvivel.model.NewStationDetail
import net.zalrodor.zenvivel.model.OrderHistoryBean
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.ktactivity.OrderDetailActivity
import net.zalrodor.zenvivel.model.OrderDetailBean
import net.zalrodor.zenvivel.utils.message.MessageDbHelper
import net.zalrodor.zenvivel.web.OldAppSession

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView

import stubs.server.http.HttpStandIn

/** The message-centre and order-history lists: what a tap on a row opens (an order's detail from the server), and the read mark kept in SQLite. */
@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OldAppSession.startServer()
        }

    }

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun shadowAnimations() = ShadowView.setUseRealViewAnimations(false)

    private val screen: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun couponMessage_opensMyCoupons_andIsMarkedRead() {
        AppPreferences(screen).saveInt("user_id", 42)
        val db = MessageDbHelper(screen, "messages-test", null, 4)
        db.writableDatabase.execSQL("INSERT INTO Message (userId,messageId,activityDate,isNew,title,hasDetail,detailType) VALUES (42,7,?,1,'券到账',1,'fenlera://myCoupons')",
            arrayOf(System.currentTimeMillis()))
        val message: MessageCenterBean.MessageBean = Gson().fromJson(
            """{"messageId":7,"isNew":1,"title":"券到账","desc":"","hasDetail":true,"detailType":"fenlera://myCoupons","createDate":${System.currentTimeMillis()}}""",
            MessageCenterBean.MessageBean::class.java)
        val adapter = MessageCenterAdapter(listOf(message), screen, db)
        val row = adapter.getView(0, null, FrameLayout(screen))
        row.findViewById<View>(R.id.message_item_main).performClick()

        val coupons = shadowOf(screen).nextStartedActivity
        assertEquals(KWebActivity::class.java.name, coupons.component!!.className)
        assertTrue(coupons.getStringExtra(KWebActivity.webUrlKey)!!.endsWith("/wxmp/view/queryUserPrize.ac?userId=42&osType=2"))
        db.readableDatabase.rawQuery("SELECT isNew FROM Message WHERE messageId=7", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun finishedOrder_opensItsDetail() {
        AppPreferences(screen).saveInt("user_id", OldAppSession.signIn(server, screen, "13800000890").toInt())
        val orderId = OldAppSession.fuelOrder(server, screen)
        server.markPaid(orderId)
        val orders: List<OrderHistoryBean.DataBean.OrderListBean> = Gson().fromJson(
            """[{"orderId":"$orderId","orderState":1,"invoiceState":0,"stationName":"示例加油站","bsdType":0}]""",
            object : TypeToken<List<OrderHistoryBean.DataBean.OrderListBean>>() {}.type)
        val content = OrderHistoryAdapter(screen, orders).getView(0, null, FrameLayout(screen)).findViewById<ViewGroup>(R.id.order_content)
        assertEquals("示例加油站", content.findViewById<TextView>(R.id.order_station_name).text.toString())
        content.performClick()

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivityForResult?.let {
                assertEquals(OrderDetailActivity::class.java.name, it.intent.component!!.className)
                assertEquals(999, it.requestCode)
                assertEquals(orderId, (it.intent.getSerializableExtra("data") as OrderDetailBean.DataBean).orderId)
                return
            }
            Thread.sleep(50)
        }
        throw AssertionError("no order detail")
    }

    @Test
    fun refundingOrder_opensItsInvoice_andDialsTheStation() {
        val orders: List<OrderHistoryBean.DataBean.OrderListBean> = Gson().fromJson(
            """[{"orderId":"9001","orderState":2,"invoiceState":1,"invoiceUrl":"https://h5.example/invoice?o=9001",
                "stationName":"示例加油站","stationPhone":"075512345678","hasStationPhone":1,"orderSum":"100","payTime":"2026-12-01"}]""",
            object : TypeToken<List<OrderHistoryBean.DataBean.OrderListBean>>() {}.type)
        val row = OrderHistoryAdapter(screen, orders).getView(0, null, FrameLayout(screen))

        row.findViewById<View>(R.id.invoice_btn).performClick()
        val invoice = shadowOf(screen).nextStartedActivityForResult
        assertEquals(4352, invoice.requestCode)
        assertEquals("https://h5.example/invoice?o=9001", invoice.intent.getStringExtra(KWebActivity.webUrlKey))

        row.findViewById<View>(R.id.refund_desc).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:075512345678", dial.dataString)
    }

    @Test
    fun vipLevels_aCardReusedForALevelNotReachedLooksLocked() {
        val levels: List<NewStationDetail.DataBean.CvoVipUserInfoBean.CvoVipRuleBean.CvoVipLevelRulesBean> = Gson().fromJson(
            """[{"cvoLevelCarType":1,"cvoLevelDiscount":"0.1","cvoLevelName":"银卡","cvoLevelPoint":"100"},
                {"cvoLevelCarType":1,"cvoLevelDiscount":"0.2","cvoLevelName":"金卡","cvoLevelPoint":"500"}]""",
            object : TypeToken<List<NewStationDetail.DataBean.CvoVipUserInfoBean.CvoVipRuleBean.CvoVipLevelRulesBean>>() {}.type)
        val adapter = VipRecycleAdapter(screen, levels, 2, "200", 1)
        val card = adapter.onCreateViewHolder(FrameLayout(screen), 0)
        adapter.onBindViewHolder(card, 0)
        adapter.onBindViewHolder(card, 1)
        assertNull(card.midUnselectText.background)
    }
}
