package net.zalrodor.zenvivel.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.utils.WxBroadcastSender
import net.zalrodor.zenvivel.web.KFloatWebView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The WeChat callback page as WeChat opens it: the transaction tag the request was sent with picks
 * who hears of the answer (sign-in, binding, a share, the after-pay page); a cancel is only told.
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryJobsTest {

    class Listener {
        val heard = ArrayList<String>()

        fun onEvent(event: OptionItem) {
            heard.add(event.label)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun answer(resp: BaseResp): WXEntryActivity {
        val page = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        page.onResp(resp)
        return page
    }

    private fun auth(tag: String) = SendAuth.Resp().apply { errCode = 0; code = "wx-code-1"; transaction = tag }

    @Test
    fun wechatSignIn_handsTheCodeToTheLoginScreen() {
        val page = answer(auth("login_by_wechat"))
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(WxBroadcastSender.WX_LOGIN_ACTION, sent.action)
        assertEquals("wx-code-1", sent.getStringExtra("weixin_response_code"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun bindWechat_handsTheCodeToTheBinding() {
        answer(auth("bind_weixin"))
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(WxBroadcastSender.BIND_WX_ACTION, sent.action)
        assertEquals("wx-code-1", sent.getStringExtra("weixin_response_code"))
    }

    @Test
    fun shareSuccess_isPosted() {
        val listener = Listener()
        EventBus.getDefault().register(listener)
        try {
            answer(SendMessageToWX.Resp().apply { errCode = 0; transaction = "share_circle1" })
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        assertEquals(listOf("SUCCESS"), listener.heard)
    }

    @Test
    fun shareAfterPay_opensTheAfterPayPage() {
        val page = answer(SendMessageToWX.Resp().apply { errCode = 0; transaction = "share_after_pay" })
        assertEquals(KFloatWebView::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancel_isOnlyTold() {
        val page = answer(auth("login_by_wechat").apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("已取消", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == WxBroadcastSender.WX_LOGIN_ACTION })
        assertTrue(page.isFinishing)
    }
}
