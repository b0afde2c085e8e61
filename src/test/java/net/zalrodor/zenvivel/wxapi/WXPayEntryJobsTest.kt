package net.zalrodor.zenvivel.wxapi

import android.os.Looper

import com.tencent.mm.opensdk.modelpay.PayResp

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.ktactivity.KEvaluateActivity
import net.zalrodor.zenvivel.model.WebPayEvent
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.utils.SpUtils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The WeChat Pay result page as WeChat opens it: the pay type set by the starter (EjyApp.setWxPayType)
 * picks who hears of a success; a cancel posts the failure events and tells the user; the saved
 * order info is cleared and the page closes on every path.
 */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryJobsTest {

    class Listener {
        val heard = ArrayList<String>()

        fun onEvent(event: WebPayEvent) {
            heard.add("web:" + event.msg)
        }

        fun onEvent(event: OptionItem) {
            heard.add("option:" + event.label)
        }
    }

    private val listener = Listener()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun listen() {
        EventBus.getDefault().register(listener)
        SpUtils.put(app, "create_order_info", "{\"orderId\":\"A1\"}")
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(listener)
    }

    private fun payResult(errCode: Int): WXPayEntryActivity {
        val page = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        page.onResp(PayResp().apply { this.errCode = errCode })
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun h5Pay_success_tellsTheWebPage_andCloses() {
        EjyApp.getInstance().setWxPayType(3)
        val page = payResult(0)
        assertEquals(listOf("web:SUCCESS"), listener.heard)
        assertTrue(page.isFinishing)
        assertEquals("", SpUtils.get(app, "create_order_info", ""))
    }

    @Test
    fun fuelPay_success_opensTheEvaluation() {
        EjyApp.getInstance().setWxPayType(1)
        SpUtils.put(app, "stationId", 18)
        val page = payResult(0)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(KEvaluateActivity::class.java.name, next.component!!.className)
        assertEquals(18, next.getIntExtra("stationId", 0))
        assertEquals("WXPayEntryActivity", next.getStringExtra("from"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun cancel_postsFailures_andTellsTheUser() {
        EjyApp.getInstance().setWxPayType(3)
        val page = payResult(-2)
        assertEquals(listOf("web:FAIL", "option:wx_pay_fail"), listener.heard)
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
