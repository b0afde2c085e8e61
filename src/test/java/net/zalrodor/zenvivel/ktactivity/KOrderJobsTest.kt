package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import com.google.gson.Gson

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OrderDetailBean

import java.time.Duration

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView

/** After paying: evaluation, pending comments, history, order detail and refund, messages, favourites. */
@RunWith(RobolectricTestRunner::class)
class KOrderJobsTest {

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

    @Test
    fun evaluationShowsThePaidOrderAndSendsTheGrade() = KStandIn.callsOnMainLooper {
        standIn.signIn("13800000783")
        val orderId = standIn.paidOrder()
        // as WXPayEntryActivity starts it after a payment
        val screen = Robolectric.buildActivity(KEvaluateActivity::class.java, Intent(app, KEvaluateActivity::class.java)
            .putExtra("orderId", orderId).putExtra("from", "WXPayEntryActivity")).setup().get()
        KStandIn.waitFor { screen.stationName }
        assertEquals("示例加油站(科技园店)", screen.findViewById<TextView>(R.id.stationName).text.toString())
        assertEquals(orderId, screen.findViewById<TextView>(R.id.order_id_tv).text.toString())
        // the order's question pops up 50 ms after the answer; its first grade is sent for the order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        val question = shadowOf(app).latestPopupWindow.contentView
        assertEquals("您对本次加油服务满意吗？", question.findViewById<TextView>(R.id.tv_question).text.toString())
        question.findViewById<View>(R.id.ll_good).performClick()
        val done = KStandIn.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(EvaluateSuccessActivity1::class.java.name, done.component!!.className)
        assertEquals(orderId, done.getStringExtra("order_id"))
    }

    @Test
    fun evaluationDoneOffersMoreCommentsOrLeadsHome() {
        val from = EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey()
        // as EvaluateResponseCallback starts it after a grade
        val done = Robolectric.buildActivity(EvaluateSuccessActivity1::class.java, Intent(app, EvaluateSuccessActivity1::class.java)
            .putExtra("order_id", "9004").putExtra(from, "pay_complete")).setup().get()
        done.findViewById<View>(R.id.tv_evaluate_other).performClick()
        val more = shadowOf(done).nextStartedActivity
        assertEquals(KPayEvaluateActivity::class.java.name, more.component!!.className)
        assertEquals("9004", more.getStringExtra("order_id"))
        assertEquals("pay_complete", more.getStringExtra(from))

        // as EvaluateRetrofitCallback starts it after a comment
        val thanks = Robolectric.buildActivity(KEvaluateSuccessActivity::class.java, Intent(app, KEvaluateSuccessActivity::class.java)
            .putExtra(from, KEvaluateActivity::class.java.simpleName)).setup().get()
        thanks.findViewById<View>(R.id.tv_evaluate_other).performClick()
        assertEquals(KMainActivity::class.java.name, shadowOf(thanks).nextStartedActivity.component!!.className)
    }

    @Test
    fun pendingCommentsShowTheOrdersOpenQuestions() = KStandIn.callsOnMainLooper {
        standIn.signIn("13800000785")
        val orderId = standIn.paidOrder()
        val screen = Robolectric.buildActivity(KPayEvaluateActivity::class.java,
            Intent(app, KPayEvaluateActivity::class.java).putExtra("order_id", orderId)).setup().get()
        // nothing graded yet: the four questions are asked, the service row with its grade names
        assertEquals(4, KStandIn.waitFor { KPayEvaluateActivity.getUnCommentList(screen) }.size)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_service).visibility)
        assertEquals("满意", screen.findViewById<TextView>(R.id.tv_service_good).text.toString())
    }

    @Test
    fun historyListsTheUsersPaidOrders() {
        standIn.signIn("13800000786")
        val orderId = standIn.paidOrder()
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        KStandIn.waitFor { history.orderList?.firstOrNull() }
        assertEquals(listOf(orderId), history.orderList!!.map { it.orderId })
        assertEquals("1次", history.refuelTime!!.text.toString())
    }

    @Test
    fun orderDetailShowsOrderAndAsksRefundTerms() {
        standIn.signIn()
        val order = Gson().fromJson("""{"orderId":"9003","stationName":"示例加油站(科技园店)","oilCode":"92#","oilGunCode":"1",
            "oilMass":"13.70","orderSum":"100","paySum":"93.59","reduceSum":"6.41","merchandisDiscount":"0","payTime":"2026-12-15 08:00"}""",
            OrderDetailBean.DataBean::class.java)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra("data", order)).setup().get()
        assertEquals("9003", detail.findViewById<TextView>(R.id.order_id).text.toString())
        assertEquals("-6.41元", detail.findViewById<TextView>(R.id.ejy_favourable).text.toString())
        detail.findViewById<View>(R.id.btn_left).performClick()
        standIn.logged("/oreo/rs/get_refund_time_out/v1/")
    }

    @Test
    fun messageCentreListsTheUsersMessages() {
        standIn.signIn("13800000787")
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = centre.findViewById<android.widget.ListView>(R.id.message_list)
        KStandIn.waitFor { list.adapter }
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("欢迎使用", row.findViewById<TextView>(R.id.message_title).text.toString())
        assertEquals("新用户注册即送优惠券", row.findViewById<TextView>(R.id.message_desc).text.toString())
    }

    @Test
    fun favouritesListTheFavouredStation() {
        standIn.signIn("13800000781")
        val session = net.zalrodor.zenvivel.utils.SpUtils.get(app, "session_key", "") as String
        standIn.post("/v1/favorite/station/update", mapOf("sessionKey" to session, "stationId" to "1002", "operationType" to "1"))
        val list = Robolectric.buildActivity(KFavoritesListActivity::class.java).setup().get()
        KStandIn.waitFor { list.favorites.firstOrNull()?.stationName }
        assertEquals("示例加油站(海岸城店)", list.favorites[0].stationName)
    }
}
