package net.zalrodor.zenvivel.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View

import com.google.gson.JsonParser

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.icetask.GetUserInfoTask
import net.zalrodor.zenvivel.ktactivity.KChooseCarTypeActivity2
import net.zalrodor.zenvivel.ktactivity.KLoginActivity
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.ktactivity.MessageCenterActivity
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.receiver.PushBroadcastReveiver

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

import stubs.server.http.HttpStandIn

/**
 * Where the older app sends a user: a push (PushBroadcastReveiver → SchemeRouter.routeAction), a deep link
 * (SchemeRouter.route), the forced re-login on code 666 (ApiClient), the register-type lookup (GetUserInfoTask),
 * and a share menu's choice (ShareUtils.handleMenuShare).
 */
@RunWith(RobolectricTestRunner::class)
class RoutingJobsTest {

    companion object {
        private lateinit var server: HttpStandIn
        private val base get() = "http://127.0.0.1:${server.port()}"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpStandIn.start(0)
            System.setProperty("net.zalrodor.zenvivel.server", base)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun shadowAnimations() = ShadowView.setUseRealViewAnimations(false)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun post(path: String, form: Map<String, String>): String {
        val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        OkHttpClient().newCall(Request.Builder().url(base + path).post(body).build()).execute().use { return it.body()!!.string() }
    }

    /** A user signed in on the stand-in (SMS code, then login), stored the way the login screen stores it. */
    private fun signIn(phone: String) {
        post("/oreo/rs/sms/send/v3/ad", mapOf("phone" to phone))
        val code = server.log().last { it.startsWith("SMS code for $phone") }.substringAfterLast(": ")
        val data = JsonParser.parseString(post("/oreo/rs/login/app/v1", mapOf("phone" to phone, "verifyNumber" to code)))
            .asJsonObject.getAsJsonObject("data")
        AppPreferences(app).edit().putInt("is_login", 1).putInt("user_id", data["userId"].asInt).putString("phone", phone).commit()
        SpUtils.put(app, "session_key", data["sessionKey"].asString)
    }

    private fun started(from: Activity? = null): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            (if (from == null) shadowOf(app).nextStartedActivity else shadowOf(from).nextStartedActivity)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun push(type: String, url: String) = PushBroadcastReveiver().onReceive(app,
        Intent("zenvivel.zalrodor.net.jpush").putExtra("jsonStr", "{\"type\":\"$type\",\"url\":\"$url\"}"))

    @Test
    fun pushWhileSignedOutOpensTheLoginPage() {
        AppPreferences(app).edit().putInt("is_login", 0).commit()
        push("fenlera://stationDetail", "7")
        val next = started()!!
        assertEquals(KLoginActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun pushWhileSignedInOpensTheStationItNames() {
        signIn("13800000901")
        push("fenlera://stationDetail", "7")
        val next = started()!!
        assertEquals(KStationDetailActivity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra("stationId"))
        assertEquals("7", next.getStringExtra("fromsource"))
    }

    @Test
    fun couponPushOpensTheUsersCouponPageOnThisServer() {
        signIn("13800000904")
        push("fenlera://myCoupons", "")
        val next = started()!!
        assertEquals(KWebActivity::class.java.name, next.component!!.className)
        assertEquals("$base/wxmp/vip/mycoupon_v2.ac?userId=${AppPreferences(app).userId}&osType=2",
            next.getStringExtra(KWebActivity.WebExtras.webUrlKey))
    }

    @Test
    fun appPushDeepLinkOpensTheMessageCentre() {
        signIn("13800000902")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchemeRouter.route(screen, Uri.parse("fenlera://AppPush{\"type\":\"fenlera://messageCenter\",\"url\":\"\"}"))
        assertEquals(MessageCenterActivity::class.java.name, started(screen)!!.component!!.className)
    }

    @Test
    fun code666AsksToSignInAgainAndSignsOut() {
        AppPreferences(app).edit().putInt("is_login", 1).putInt("user_id", 987654).commit()
        SpUtils.put(app, "session_key", "kicked-out")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApiClient.getInstance().post(screen, "/oreo/rs/user/account/info/v1/", HashMap(), null)
        var dialog: android.app.Dialog? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.positive_btn) != null }
            if (dialog != null) return@repeat
            Thread.sleep(50)
        }
        assertNotNull(dialog)
        dialog!!.findViewById<View>(R.id.positive_btn).performClick()
        assertEquals("YOUR_SESSION_KEY", SpUtils.get(app, "session_key", ""))
        assertFalse(LoginStateUtils.isLoggedIn(app))
        assertEquals(KLoginActivity::class.java.name, started(screen)!!.component!!.className)
    }

    @Test
    fun registerTypeLookupOpensTheCarTypeChooser() {
        signIn("13800000903")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        GetUserInfoTask(screen, 6, false).getUserAuditState()
        val next = started(screen)!!
        assertEquals(KChooseCarTypeActivity2::class.java.name, next.component!!.className)
        assertEquals(6, next.getIntExtra("fromSource", 0))
    }

    @Test
    fun miniProgramShareWithoutWeChatAsksToInstallIt() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = NewShareBean.MenuBean()
        menu.channel = 1
        menu.shareContentType = 3
        menu.shareTypeParam = NewShareBean.MenuBean.ShareTypeParamBean().apply {
            logoUrl = "$base/img/share.png"
            shareTitle = "加油省钱"
            shareUrl = "pages/index/index"
        }
        ShareUtils.handleMenuShare(screen, menu, 2)
        // The card is built on a worker thread; without WeChat it only says so, on the main thread.
        assertTrue((1..100).any {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.showedToast("请安装微信").also { told -> if (!told) Thread.sleep(50) }
        })
    }
}
