package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.web.KBaseWebActivity

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView

/** The H5 container (KWebActivity) with the user's query added, its HTML mode, and the plain URL viewer. */
@RunWith(RobolectricTestRunner::class)
class KWebJobsTest {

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
    fun webContainerLoadsThePageWithTheUsersParameters() {
        val userId = standIn.signIn("13800000791")
        // as the agreement centre starts it
        val page = Robolectric.buildActivity(KWebActivity::class.java, Intent(app, KWebActivity::class.java)
            .putExtra(KWebActivity.webUrlKey, standIn.base + "/operate-c/appH5/agreement.html")
            .putExtra(KWebActivity.webTitleKey, "用户注销协议")).setup().get()
        val loaded = Uri.parse(shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("/operate-c/appH5/agreement.html", loaded.path)
        assertEquals(userId, loaded.getQueryParameter("userId"))
        assertEquals("2", loaded.getQueryParameter("osType"))
        assertEquals("用户注销协议", page.findViewById<TextView>(R.id.navigation_title).text.toString())
    }

    @Test
    fun webContainerShowsHtmlGivenAsData() {
        val page = Robolectric.buildActivity(KWebActivity::class.java, Intent(app, KWebActivity::class.java)
            .putExtra(KWebActivity.webDataKey, "<p>银联支付</p>")).setup().get()
        assertEquals("<p>银联支付</p>", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun backKeyClosesAPageGivenAsData() {
        val page = Robolectric.buildActivity(KWebActivity::class.java, Intent(app, KWebActivity::class.java)
            .putExtra(KWebActivity.webDataKey, "<p>银联支付</p>")).setup().get()
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
    }

    @Test
    fun pageMenuOfSixShowsSeveralChoicesSideBySide() {
        val page = Robolectric.buildActivity(KWebActivity::class.java, Intent(app, KWebActivity::class.java)
            .putExtra(KWebActivity.webUrlKey, "https://h5.example/menu.html")).setup().get()
        val bridge = shadowOf(page.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as KBaseWebActivity.JsBridge
        // more than five choices scroll in one line (web_bottom_recycle_view_item2)
        bridge.jsCallShowShareMenu("""{"showMenuType":1,"menu":[{"name":"微信"},{"name":"朋友圈"},{"name":"QQ"},{"name":"微博"},{"name":"复制链接"},{"name":"二维码"}]}""")
        shadowOf(Looper.getMainLooper()).idle()
        val menu = page.findViewById<RecyclerView>(R.id.bottom_recycle_view)
        val shown = (0 until menu.childCount).map { menu.getChildAt(it) }.filter { it.right <= menu.width }
        assertEquals(listOf("微信", "朋友圈"), shown.take(2).map { it.findViewById<TextView>(R.id.item_text2).text.toString() })
        assertEquals(shown[0].top, shown[1].top)
        assertNull(shown[0].findViewById(R.id.recycle_item))
    }

    @Test
    fun urlViewerOpensTheUrlItIsStartedWith() {
        val from = Robolectric.buildActivity(KtAgreementCenter::class.java).setup().get()
        UrlActivity.start(from, "https://pages.example/help.html")
        val viewer = Robolectric.buildActivity(UrlActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertEquals("https://pages.example/help.html", shadowOf(viewer.findViewById<WebView>(R.id.wv_url)).lastLoadedUrl)
    }

    @Test
    fun homeTabShowsItsPageWhenItsTabIsShown() {
        val userId = standIn.signIn("13800000792")
        val host = Robolectric.buildActivity(KtAgreementCenter::class.java).setup().get()
        // as HomeViewPagerAdapter.getItem makes a tab after the station list
        val tab = net.zalrodor.zenvivel.kfragment.KHomeTabFragment().apply {
            arguments = android.os.Bundle().apply { putInt("position", 1); putString("url", standIn.base + "/pages/spike/index.html") }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.setUserVisibleHint(true)
        val loaded = Uri.parse(shadowOf(tab.requireView().findViewById<WebView>(R.id.spike_area_web_view)).lastLoadedUrl)
        assertEquals("/pages/spike/index.html", loaded.path)
        assertEquals(userId, loaded.getQueryParameter("userId"))
    }
}
