package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText

import androidx.test.core.app.ApplicationProvider

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonItemView
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.LoginStateUtils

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

import stubs.server.http.HttpStandIn

/** Signing in with an SMS code (KLoginActivity) against the HTTP stand-in, and the agreement centre's H5 pages. */
@RunWith(RobolectricTestRunner::class)
class KAccountJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = KStandIn().server
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** View animations run as a device runs them: while drawn (the loading dialogs spin without end). */
    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun shadowAnimations() = ShadowView.setUseRealViewAnimations(false)

    private val app get() = ApplicationProvider.getApplicationContext<EjyApplication>()

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    /** Signs phone in on the login screen the way a user does; answers the screen. */
    private fun signIn(phone: String): KLoginActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        AppPreferences(app).edit().putInt("is_login", 0).apply()
        val login = Robolectric.buildActivity(KLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.phone_number_input).setText(phone)
        login.findViewById<View>(R.id.get_code_tv).performClick()
        val code = waitFor { server.log().lastOrNull { it.startsWith("SMS code for $phone") }?.substringAfterLast(": ") }

        login.findViewById<EditText>(R.id.sms_code_input).setText("12345")
        assertFalse(login.findViewById<View>(R.id.login_btn).isEnabled)
        login.findViewById<EditText>(R.id.sms_code_input).setText(code)
        assertTrue(login.findViewById<View>(R.id.login_btn).isEnabled)

        // without the agreement ticked, the login button only asks for it
        login.findViewById<View>(R.id.login_btn).performClick()
        assertFalse(LoginStateUtils.isLoggedIn(app))
        login.findViewById<View>(R.id.is_agree_protocol).performClick()
        login.findViewById<View>(R.id.login_btn).performClick()
        waitFor { if (LoginStateUtils.isLoggedIn(app)) true else null }
        return login
    }

    @Test
    fun smsCodeSignsIn() {
        val login = signIn("13800000001")
        assertEquals("13800000001", AppPreferences(app).getStringOrNull("phone"))
        // the login reply is handled on an OkHttp thread here: the screen closes right after storing it
        waitFor { if (login.isFinishing) true else null }
    }

    @Test
    fun agreementCentreOpensItsFourPages() {
        val centre = Robolectric.buildActivity(KtAgreementCenter::class.java).setup().get()
        val pages = listOf(R.id.agreement_center_1, R.id.agreement_center_2, R.id.agreement_center_3, R.id.agreement_center_4).map {
            centre.findViewById<View>(it).performClick()
            shadowOf(centre).nextStartedActivity
        }
        assertEquals(listOf("/pages/newInvited/service_agreement.html", "/pages/newInvited/useInfo.html",
            "/operate-c/appH5/agreement.html", "/pages/eplus/index.html"),
            pages.map { android.net.Uri.parse(it.getStringExtra(KWebActivity.webUrlKey)).path })
        assertEquals(listOf(null, null, "用户注销协议", null), pages.map { it.getStringExtra(KWebActivity.webTitleKey) })
    }
}
