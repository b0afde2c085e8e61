package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.os.Looper
import android.view.View

import androidx.test.core.app.ApplicationProvider

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.kfragment.HomeMidFragment
import net.zalrodor.zenvivel.kfragment.StationFragment2
import net.zalrodor.zenvivel.utils.AppPreferences

import java.time.Duration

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

import stubs.server.http.HttpStandIn

/** The splash ad with its skip countdown and the home shell with its three tabs. */
@RunWith(RobolectricTestRunner::class)
class KHomeShellTest {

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val ad = """{"img":"https://img.pay.example/ad.png","url":"","type":0,"collect":"0"}"""

    @Test
    fun splashCountsDownThenOpensHome() {
        val splash = Robolectric.buildActivity(KSplashActivity::class.java,
            android.content.Intent(app, KSplashActivity::class.java).putExtra("splashAd", ad)).setup().get()
        val label = splash.findViewById<android.widget.TextView>(R.id.time_num)
        assertEquals("跳过4", label.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("跳过2", label.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(KMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // tapping the ad skips the countdown and hands the ad to the home screen
        val again = Robolectric.buildActivity(KSplashActivity::class.java,
            android.content.Intent(app, KSplashActivity::class.java).putExtra("splashAd", ad)).setup().get()
        again.findViewById<View>(R.id.splash_img).performClick()
        val home = shadowOf(again).nextStartedActivity
        assertEquals(KMainActivity::class.java.name, home.component!!.className)
        assertEquals(ad, home.getStringExtra("splashAd"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(shadowOf(again).nextStartedActivity == null)
    }

    @Test
    fun homeShowsStationTabAndSwitchesTabs() {
        AppPreferences(app).edit().putInt("is_login", 0).apply()
        val controller = Robolectric.buildActivity(KMainActivity::class.java).setup()
        val home = controller.get()
        idle()
        val fragments = { home.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass } }
        assertEquals(listOf(StationFragment2::class.java), fragments())

        home.findViewById<View>(R.id.ll_main_mid_btn).performClick()
        idle()
        assertEquals(listOf(HomeMidFragment::class.java), fragments())
        // the car-life tab shows the server's page, with the app's parameters
        val mid = home.supportFragmentManager.fragments.first { it is HomeMidFragment }
        val page = android.net.Uri.parse(shadowOf(mid.requireView().findViewById<android.webkit.WebView>(R.id.home_mid_web_view)).lastLoadedUrl)
        assertEquals("/pages/carlife_act/cl_main_index.html", page.path)
        assertEquals("2", page.getQueryParameter("osType"))

        // the "me" tab asks a signed-out user to sign in first
        home.findViewById<View>(R.id.ll_main_right_btn).performClick()
        idle()
        assertEquals(KLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(listOf(HomeMidFragment::class.java), fragments())

        home.onBackPressed()
        home.onBackPressed()
        assertTrue(!home.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun signedOutTapOnAnotherHomeTabOpensLogin() {
        AppPreferences(app).edit().putInt("is_login", 0).apply()
        val controller = Robolectric.buildActivity(KMainActivity::class.java).setup()
        val home = controller.get()
        idle()
        while (shadowOf(home).nextStartedActivity != null) { }
        // the server's two home tabs arrive
        val tabs = listOf("-1" to "附近", "7" to "活动").map { (id, title) ->
            net.zalrodor.zenvivel.model.NewStationListBean.DataBean.TopTabTags().apply { tabId = id; name = title }
        }
        de.greenrobot.event.EventBus.getDefault().post(net.zalrodor.zenvivel.myview.StationTab(net.zalrodor.zenvivel.myview.StationTab.TYPE_1, tabs))
        idle()
        val station = home.supportFragmentManager.fragments.first { it is StationFragment2 }
        fun titled(view: View, text: String): View? = when {
            view is android.widget.TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { titled(view.getChildAt(it), text) }
            else -> null
        }
        titled(station.requireView().findViewById(R.id.magic_indicator), "活动")!!.performClick()
        idle()
        assertEquals(KLoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertEquals(0, station.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_view_pager).currentItem)
        controller.pause().stop().destroy()
    }

    @Test
    fun carOwnerDialogBannerGetsItsThreePages() {
        AppPreferences(app).edit().putInt("is_login", 0).apply()
        val home = Robolectric.buildActivity(KMainActivity::class.java).setup().get()
        idle()
        val dialog = net.zalrodor.zenvivel.widget.CarOwnerDialog(home)
        dialog.show()
        idle()
        assertEquals(3, dialog.findViewById<net.zalrodor.zenvivel.widget.AdViewPager>(R.id.car_banner).childCount)
    }

    @Test
    fun declinedUnknownSourcesIsNotAskedForAgain() {
        AppPreferences(app).edit().putInt("is_login", 0).apply()
        val home = Robolectric.buildActivity(KMainActivity::class.java).setup().get()
        idle()
        while (shadowOf(home).nextStartedActivity != null) { }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        home.onDownloadFinished("/sdcard/app-1.0.0.apk")
        val request = shadowOf(home).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
        // the system answers the request as not granted: this access is given on the settings page only
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, android.content.Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(android.Manifest.permission.REQUEST_INSTALL_PACKAGES))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)))
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        // back from the settings page without the permission: neither asked again nor sent back there
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
