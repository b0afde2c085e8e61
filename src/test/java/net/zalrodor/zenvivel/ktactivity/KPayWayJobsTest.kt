package net.zalrodor.zenvivel.ktactivity

import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ListView
import net.zalrodor.zenvivel.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

/** Paying on the pay-way screen: the Alipay result AlipayRunnable hands to the screen's handler; a bank card without the card. */
@RunWith(RobolectricTestRunner::class)
class KPayWayJobsTest {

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

    private fun alipayAnswers(pay: KChoosePayWayActivity, status: String) {
        KChoosePayWayActivity.getHandler(pay).sendMessage(Message.obtain(null, 1, "resultStatus={$status};memo={};result={}"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The pay ways of 100 at gun 1, their pay button (as KChoosePayWayActivity2 opens the pay screen), the row titled title, then pay. */
    private fun payBy(title: String): KChoosePayWayActivity {
        val ways = standIn.payWays("100")
        KStandIn.waitFor { ways.currentPayWay.takeIf { it != -1 } }
        assertFalse(ShadowToast.showedToast("获取支付方式异常"))
        assertTrue(ways.findViewById<View>(R.id.pay_btn).getGlobalVisibleRect(android.graphics.Rect()))
        ways.findViewById<View>(R.id.pay_btn).performClick()
        val pay = Robolectric.buildActivity(KChoosePayWayActivity::class.java, shadowOf(ways).nextStartedActivity).setup().get()
        val list = pay.findViewById<ListView>(R.id.pay_list_view)
        val row = (0 until list.adapter.count).single { pay.payList[it].title == title }
        list.performItemClick(null, row, row.toLong())
        // pay is ignored while the row's pay ways load (the screen's own flag)
        val loading = KChoosePayWayActivity::class.java.getDeclaredField("isPayWayLoading").apply { isAccessible = true }
        KStandIn.waitFor { loading.getBoolean(pay).takeIf { !it } }
        pay.findViewById<View>(R.id.pay_btn).performClick()
        return pay
    }

    @Test
    fun alipayResultFailsOrOpensTheEvaluation() {
        standIn.signIn()
        // 支付宝, then pay: Alipay answers the unpaid order (the stand-in marks none paid) with a failure
        val pay = payBy("支付宝")
        assertEquals("支付失败", KStandIn.waitFor { ShadowToast.getTextOfLatestToast() })
        assertFalse(pay.isFinishing)

        alipayAnswers(pay, "9000")
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(KEvaluateActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }

    @Test
    fun bankCardPaysWithTheBankSmsCodeAndOpensTheEvaluation() {
        standIn.signIn("13800000791")
        // the bank card, then pay: the order is made and the card's code dialog opens
        val pay = payBy("银行卡支付")
        val dialog = KStandIn.waitFor { ShadowDialog.getLatestDialog() as? net.zalrodor.zenvivel.widget.VerifyCodeDialog }
        dialog.findViewById<View>(R.id.count_down_tv).performClick()
        val code = standIn.logged("SMS code for 13800000791 (purpose 2)").substringAfterLast(": ")
        dialog.findViewById<EditText>(R.id.code_et).setText(code)
        // the bank debits the order (a payment stays unpaid at the stand-in unless a test marks it)
        assertTrue(standIn.server.markPaid(pay.orderId))
        dialog.getConfirmBtn()!!.performClick()
        // the stand-in takes the code of the paid order: the evaluation page follows
        val next = KStandIn.waitFor { shadowOf(pay).nextStartedActivity }
        assertEquals(KEvaluateActivity::class.java.name, next.component!!.className)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun ccbWalletResultsSurviveAServerError() {
        standIn.signIn("13800000793")
        val ways = standIn.payWays("100")
        KStandIn.waitFor { ways.currentPayWay.takeIf { it != -1 } }
        ways.findViewById<View>(R.id.pay_btn).performClick()
        val pay = Robolectric.buildActivity(KChoosePayWayActivity::class.java, shadowOf(ways).nextStartedActivity).setup().get()
        // the CCB wallet page reports an opened, then a cancelled account; the wallet service answers with an HTTP error
        pay.invokeOtherSDKWithHandle("OpenAccount", """{"Digt_Acc_Ar_ID":"AR0001"}""", null)
        KStandIn.waitFor { standIn.server.log().firstOrNull { "PUT " in it && "/digital/info/" in it } }
        pay.invokeOtherSDKWithHandle("cancelAccount", """{"Digt_Acc_Ar_ID":"AR0001"}""", null)
        KStandIn.waitFor { standIn.server.log().firstOrNull { "DELETE " in it && "/digital/info/" in it } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertFalse(pay.isFinishing)
    }
}
