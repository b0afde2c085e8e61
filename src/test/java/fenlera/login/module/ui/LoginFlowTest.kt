package fenlera.login.module.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText

import androidx.test.core.app.ApplicationProvider

import com.alibaba.android.arouter.launcher.ARouter

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StoreUtils
import fenlera.login.module.uitl.OneKeyLoginUtil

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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

import stubs.server.http.HttpStandIn

import java.time.Duration

/**
 * Log in with phone + SMS code, as the app reaches it: the "/login/ui/login" route, the code page
 * by explicit intent, the signed code request and the login against the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpStandIn.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun pointAtServer() {
        CorHttp.getInstance().baseUrl = "http://127.0.0.1:${server.port()}/"
        CorHttp.getInstance().init(ApplicationProvider.getApplicationContext())
        StoreUtils.getInstance().put("is_login", false)
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun openLoginPage(): LoginMobileActivity {
        ARouter.getInstance().build("/login/ui/login").navigation()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(LoginMobileActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(LoginMobileActivity::class.java, started).setup().get()
    }

    private fun openCodePage(phone: String): LoginGetCodeActivity {
        val mobile = openLoginPage()
        mobile.binding.loginEtMobile.setText(phone)
        mobile.binding.loginCh.isChecked = true
        assertTrue(mobile.binding.loginBtCode.isEnabled)
        mobile.binding.loginBtCode.performClick()
        val next: Intent = shadowOf(mobile).nextStartedActivity
        assertEquals(LoginGetCodeActivity::class.java.name, next.component?.className)
        assertEquals(phone, next.getStringExtra("mobile"))
        return Robolectric.buildActivity(LoginGetCodeActivity::class.java, next).setup().get()
    }

    private fun typeCode(page: LoginGetCodeActivity, code: String) {
        val boxes = page.binding.getCodeEditText.getMEditTextList()
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    }

    private fun issuedCode(phone: String): String {
        var line: String? = null
        waitUntil("the SMS code for $phone") {
            line = server.log().lastOrNull { it.startsWith("SMS code for $phone") }
            line != null
        }
        return line!!.substringAfterLast(": ").trim()
    }

    @Test
    fun smsLoginStoresTheSession() {
        val phone = "13800138001"
        val page = openCodePage(phone)
        // The signed request reached the server only if the md5 of the formula result matched.
        val code = issuedCode(phone)
        assertEquals(6, code.length)
        typeCode(page, code)
        waitUntil("login") { StoreUtils.getInstance().getBoolean("is_login", false) == true }
        assertEquals(phone, StoreUtils.getInstance().getString("phone", ""))
        assertFalse(StoreUtils.getInstance().getString("session_key", "").isNullOrEmpty())
    }

    @Test
    fun wrongCodeShowsTheServerError() {
        val phone = "13800138002"
        val page = openCodePage(phone)
        val code = issuedCode(phone)
        val wrong = if (code == "000000") "111111" else "000000"
        typeCode(page, wrong)
        waitUntil("the error text") { page.binding.loginTvError.visibility == View.VISIBLE }
        assertNotNull(page.binding.loginTvError.text)
        assertEquals(false, StoreUtils.getInstance().getBoolean("is_login", false))
    }

    @Test
    fun oneKeyLoginUnavailableHidesItsButton() {
        val mobile = openLoginPage()
        assertFalse(OneKeyLoginUtil.getSdkAvailable())
        ShadowLooper.idleMainLooper(Duration.ofSeconds(3))
        assertEquals(View.GONE, mobile.binding.loginBtnOneKey.visibility)
    }

    @Test
    fun phoneIsGroupedAndCodeButtonWaitsForElevenDigits() {
        val mobile = openLoginPage()
        val edit: EditText = mobile.binding.loginEtMobile
        edit.setText("1380013")
        assertFalse(mobile.binding.loginBtCode.isEnabled)
        edit.setText("13800138000")
        assertEquals("138 0013 8000", edit.text.toString())
        assertTrue(mobile.binding.loginBtCode.isEnabled)
        // Without the agreement ticked no page opens.
        mobile.binding.loginBtCode.performClick()
        assertEquals(null, shadowOf(mobile).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
