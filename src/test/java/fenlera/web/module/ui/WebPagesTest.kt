package fenlera.web.module.ui

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.view.View

import androidx.test.core.app.ApplicationProvider

import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.web.export.model.LivePayConstants
import fenlera.web.export.model.LivePayCustomScenes
import fenlera.web.export.model.LivePayResult
import fenlera.web.export.router.WebServiceUtil
import fenlera.web.module.widget.WebJsBridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

import java.util.concurrent.TimeUnit

/**
 * The H5 pages other modules open through WebServiceUtil (routes "/web/ui/...").
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The next page started (ARouter passes its interceptors on a worker thread, then starts it on the main looper). */
    private fun nextStarted(from: ContextWrapper = app): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("a page was started", intent != null)
        return intent
    }

    @Test
    fun maskPageLoadsTheUrlAndItsBridgeClosesIt() {
        WebServiceUtil.navigateMaskPage(url = "https://h5.example/activity?id=1")
        val intent = nextStarted()
        assertEquals(WebMaskActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebMaskActivity::class.java, intent).setup().get()
        val webView = page.binding.webViewContainer.getChildAt(0) as android.webkit.WebView
        assertEquals("https://h5.example/activity?id=1", shadowOf(webView).lastLoadedUrl)

        val bridge = WebJsBridge(page)
        bridge.openAnotherWebViewToShow("{\"url\":\"https://h5.example/rule\"}")
        // Without a second-layer handler the bridge opens a new mask page instead.
        assertEquals(WebMaskActivity::class.java.name, nextStarted(page).component?.className)
        bridge.closeWebView(null)
        ShadowLooper.idleMainLooper()
        assertTrue(page.isFinishing)
    }

    @Test
    fun maskPageShowsASecondLayerFromItsOwnBridge() {
        WebServiceUtil.navigateMaskPage(url = "https://h5.example/a")
        val page = Robolectric.buildActivity(WebMaskActivity::class.java, nextStarted()).setup().get()
        val webView = page.binding.webViewContainer.getChildAt(0) as android.webkit.WebView
        // The page's own bridge is registered under "Android".
        val bridge = shadowOf(webView).getJavascriptInterface(WebJsBridge.NAME) as WebJsBridge
        bridge.openAnotherWebViewToShow("{\"url\":\"https://h5.example/b\"}")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, page.binding.webViewContainer2.visibility)
        val second = page.binding.webViewContainer2.getChildAt(0) as android.webkit.WebView
        assertEquals("https://h5.example/b", shadowOf(second).lastLoadedUrl)
        // Back closes the second layer first.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        assertEquals(View.GONE, page.binding.webViewContainer2.visibility)
    }

    @Test
    fun staticPageLoadsTheAgreement() {
        WebServiceUtil.navigateStaticPage(url = "https://api.fuelpay.example/sys/c/rule/userService.html")
        val intent = nextStarted()
        assertEquals(WebStaticActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebStaticActivity::class.java, intent).setup().get()
        val webView = page.binding.webViewContainer.getChildAt(0) as android.webkit.WebView
        assertEquals("https://api.fuelpay.example/sys/c/rule/userService.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun orderPayPageReportsItsSceneWhenLeft() {
        WebServiceUtil.navigateOrderPayPage(
            LivePayCustomScenes.stationPay, LivePayConstants.abcPay, "农行支付", "https://bank.example/pay?token=abc"
        )
        val intent = nextStarted()
        assertEquals(WebOrderPayActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(WebOrderPayActivity::class.java, intent).setup()
        val results = mutableListOf<LivePayResult>()
        LiveEventBus.get("pay_unite_notice_result", LivePayResult::class.java).observeForever { results.add(it) }
        controller.get().finish()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(LivePayResult(LivePayConstants.abcPay, null, LivePayCustomScenes.stationPay)), results)
    }

    @Test
    fun ePlusPageLoadsTheMembershipUrl() {
        WebServiceUtil.navigateEPlusPayPage(url = "https://h5.example/eplus")
        val intent = nextStarted()
        assertEquals(WebPlusActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebPlusActivity::class.java, intent).setup().get()
        val webView = page.binding.webViewContainer.getChildAt(0) as android.webkit.WebView
        assertEquals("https://h5.example/eplus", shadowOf(webView).lastLoadedUrl)
    }
}
