package fenlera.login.module.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText

import androidx.test.core.app.ApplicationProvider

import com.alibaba.android.arouter.launcher.ARouter

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StoreUtils
import fenlera.login.export.router.LoginServiceUtil
import fenlera.login.module.uitl.OneKeyLoginUtil
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson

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
import org.robolectric.shadows.ShadowToast

import stubs.server.http.HttpStandIn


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
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        waitUntil("the login page") { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(LoginMobileActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(LoginMobileActivity::class.java, started).setup().get()
    }

    private fun openCodePage(phone: String): LoginGetCodeActivity {
        val mobile = openLoginPage()
        typePhone(mobile.binding.loginEtMobile, phone)
        mobile.binding.loginCh.isChecked = true
        assertTrue(mobile.binding.loginBtCode.isEnabled)
        mobile.binding.loginBtCode.performClick()
        val next: Intent = shadowOf(mobile).nextStartedActivity
        assertEquals(LoginGetCodeActivity::class.java.name, next.component?.className)
        assertEquals(phone, next.getStringExtra("mobile"))
        return Robolectric.buildActivity(LoginGetCodeActivity::class.java, next).setup().get()
    }

    /** Types digit by digit, as the keyboard does. */
    private fun typePhone(edit: EditText, digits: String) {
        digits.forEach { edit.append(it.toString()) }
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
        waitUntil("the code page's toast") { ShadowToast.showedToast("获取验证码成功") }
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
    fun refusedCodeRequestShowsTheServerMessage() {
        // a mistyped first digit: eleven digits, but no mobile number
        val page = openCodePage("23800138004")
        waitUntil("the refusal's toast") { ShadowToast.showedToast("手机号格式不正确") }
        assertEquals(View.VISIBLE, page.binding.loginTvError.visibility)
    }

    @Test
    fun codePageOpenedAfterTheCountdownAsksForANewCode() {
        val phone = "13800138003"
        // the last code went out two minutes ago, and the app was closed during its countdown
        StoreUtils.getInstance().put(phone, (System.currentTimeMillis() - 125_000).toString())
        openCodePage(phone)
        assertEquals(6, issuedCode(phone).length)
    }

    @Test
    fun oneKeyLoginUnavailableHidesItsButton() {
        val mobile = openLoginPage()
        assertFalse(OneKeyLoginUtil.getSdkAvailable())
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.GONE, mobile.binding.loginBtnOneKey.visibility)
    }

    @Test
    fun tokenLoginThroughTheServiceReportsTheServerRefusal() {
        val results = mutableListOf<String>()
        LoginServiceUtil.login(
            ApplicationProvider.getApplicationContext(), "carrier-token", ComponentCallbackHandling { results.add(it) }
        )
        waitUntil("the login answer") { results.isNotEmpty() }
        // The stand-in has no carrier gateway: token logins are refused with 9119.
        assertEquals(9119, ComponentResultJson(results[0]).code)
        assertEquals(false, StoreUtils.getInstance().getBoolean("is_login", false))
    }

    @Test
    fun phoneIsGroupedAndCodeButtonWaitsForElevenDigits() {
        val mobile = openLoginPage()
        val edit: EditText = mobile.binding.loginEtMobile
        typePhone(edit, "1380013")
        assertEquals("138 0013", edit.text.toString())
        assertFalse(mobile.binding.loginBtCode.isEnabled)
        typePhone(edit, "8000")
        assertEquals("138 0013 8000", edit.text.toString())
        assertTrue(mobile.binding.loginBtCode.isEnabled)
        // Without the agreement ticked no page opens.
        mobile.binding.loginBtCode.performClick()
        assertEquals(null, shadowOf(mobile).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
