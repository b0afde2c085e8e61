package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R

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
import org.robolectric.shadows.ShadowToast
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
    fun evaluationShowsThePaidOrderAndSendsTheGrade() {
        standIn.signIn("13800000783")
        val orderId = standIn.paidOrder()
        // as WXPayEntryActivity starts it after a payment
        val screen = Robolectric.buildActivity(KEvaluateActivity::class.java, Intent(app, KEvaluateActivity::class.java)
            .putExtra("orderId", orderId).putExtra("from", "WXPayEntryActivity")).setup().get()
        KStandIn.waitFor { screen.stationName }
        assertEquals("示例加油站(科技园店)", screen.findViewById<TextView>(R.id.stationName).text.toString())
        assertEquals(orderId, screen.findViewById<TextView>(R.id.order_id_tv).text.toString())
        assertEquals("1号枪  92#", screen.findViewById<TextView>(R.id.oil_type_info).text.toString())
        // the order's question pops up 50 ms after the answer; its first grade is sent for the order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        val question = shadowOf(app).latestPopupWindow.contentView
        assertEquals("您对本次加油服务满意吗？", question.findViewById<TextView>(R.id.tv_question).text.toString())
        // the word is inside its row, so a tap on 满意 hits ll_good
        val good = question.findViewById<android.view.ViewGroup>(R.id.ll_good)
        assertEquals("满意", good.findViewById<TextView>(R.id.tv_good).text.toString())
        good.performClick()
        val done = KStandIn.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(EvaluateSuccessActivity1::class.java.name, done.component!!.className)
        assertEquals(orderId, done.getStringExtra("order_id"))
    }

    @Test
    fun attendantEvaluationOfFourStarsIsSentWithoutTags() {
        standIn.signIn("13800000794")
        val orderId = standIn.paidOrder()
        val screen = Robolectric.buildActivity(KEvaluateActivity::class.java, Intent(app, KEvaluateActivity::class.java)
            .putExtra("orderId", orderId).putExtra("from", "WXPayEntryActivity")).setup().get()
        KStandIn.waitFor { screen.stationName }
        // the attendant's part of the page (showPage 2) with four stars given and no tag picked
        screen.roId = "7"
        screen.totalPoint = 4
        val sent = { standIn.server.log().count { it.startsWith("POST ") && it.contains("/commitEvaluation") } }
        val before = sent()
        screen.findViewById<View>(R.id.submit_btn).performClick()
        KStandIn.waitFor { sent().takeIf { it > before } }
        // the reply is handled before the next test starts
        KStandIn.waitFor { ShadowToast.getTextOfLatestToast() }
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
    fun pendingCommentsShowTheOrdersOpenQuestions() {
        standIn.signIn("13800000785")
        val orderId = standIn.paidOrder()
        // the grade given after paying (KEvaluateActivity), stars only
        val session = net.zalrodor.zenvivel.utils.SpUtils.get(app, "session_key", "") as String
        standIn.post("/v1/evaluate/commitEvaluation.do", mapOf("sessionKey" to session, "order_id" to orderId, "show_page" to "2", "all_point" to "4"))
        val screen = Robolectric.buildActivity(KPayEvaluateActivity::class.java,
            Intent(app, KPayEvaluateActivity::class.java).putExtra("order_id", orderId)).setup().get()
        // nothing graded yet: the four questions are asked, the service row with its grade names
        assertEquals(4, KStandIn.waitFor { KPayEvaluateActivity.getUnCommentList(screen) }.size)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_service).visibility)
        assertEquals("满意", screen.findViewById<TextView>(R.id.tv_service_good).text.toString())
        // all four graded and sent with a comment as more for the order
        listOf(R.id.ll_service_good, R.id.ll_environment_good, R.id.ll_position_good, R.id.ll_oil_good).forEach { screen.findViewById<View>(it).performClick() }
        screen.findViewById<TextView>(R.id.pay_evaluate_et_title).text = "加油很快"
        screen.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals(KEvaluateSuccessActivity::class.java.name, KStandIn.waitFor { shadowOf(screen).nextStartedActivity }.component!!.className)
        // opened again, the page shows the order's comment
        val again = Robolectric.buildActivity(KPayEvaluateActivity::class.java,
            Intent(app, KPayEvaluateActivity::class.java).putExtra("order_id", orderId)).setup().get()
        assertEquals("加油很快", KStandIn.waitFor { again.findViewById<TextView?>(R.id.first_evaluate) }.text.toString())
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
    fun orderDetailShowsOrderAndAppliesForItsRefund() {
        standIn.signIn("13800000791")
        val orderId = standIn.paidOrder()
        // the history's row asks the order's detail and opens it
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        KStandIn.waitFor { history.orderList?.firstOrNull() }
        history.adapter!!.getView(0, null, history.findViewById(R.id.order_history_list_view)).findViewById<View>(R.id.order_content).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, KStandIn.waitFor { shadowOf(history).nextStartedActivity }).setup().get()
        assertEquals(orderId, detail.findViewById<TextView>(R.id.order_id).text.toString())
        // 100 of 92# at 7.80 a litre, 93.59 paid
        assertEquals("92#，1号枪，12.82 L", detail.findViewById<TextView>(R.id.oil_type_and_oil_volume).text.toString())
        assertEquals("-6.41元", detail.findViewById<TextView>(R.id.ejy_favourable).text.toString())
        assertEquals(true, detail.findViewById<TextView>(R.id.order_time).text.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        // within the half hour the refund is applied for on the refund screen
        detail.findViewById<View>(R.id.btn_left).performClick()
        val refund = Robolectric.buildActivity(RequestRefundActivity::class.java, KStandIn.waitFor { shadowOf(detail).nextStartedActivity }).setup().get()
        val apply = refund.findViewById<TextView>(R.id.request_refund_bottom_btn)
        assertEquals("提交退款申请", apply.text.toString())
        apply.performClick()
        KStandIn.waitFor { refund.takeIf { it.isFinishing } }
        assertEquals(20, shadowOf(refund).resultCode)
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
