package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Looper
import android.os.Message
import androidx.test.core.app.ApplicationProvider
import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.model.PayWayListBean
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

/** Paying on the pay-way screen: the Alipay result AlipayRunnable hands to the screen's handler. */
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

    private val app get() = ApplicationProvider.getApplicationContext<EjyApplication>()

    private fun alipayAnswers(pay: KChoosePayWayActivity, status: String) {
        KChoosePayWayActivity.getHandler(pay).sendMessage(Message.obtain(null, 1, "resultStatus={$status};memo={};result={}"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alipayResultFailsOrOpensTheEvaluation() {
        standIn.signIn()
        val intent = Intent(app, KChoosePayWayActivity::class.java)
            .putExtra(KChoosePayWayActivity.KEY_PAYMENT_SELECT_LIST, ArrayList<PayWayListBean.DataBean.PaymentsBean>())
            .putExtra("stationId", "1001").putExtra("input_sum", "100").putExtra("pay_amount", "100")
            .putExtra("useEplusCouponsTag", "0")
        val pay = Robolectric.buildActivity(KChoosePayWayActivity::class.java, intent).setup().get()

        alipayAnswers(pay, "6001")
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)

        alipayAnswers(pay, "9000")
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(KEvaluateActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }
}
