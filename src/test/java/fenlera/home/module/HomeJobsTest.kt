package fenlera.home.module

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View

import androidx.test.core.app.ApplicationProvider

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sun.net.httpserver.HttpServer

import fenlera.common.module.api.response.CorHttp

import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StoreUtils
import fenlera.home.export.router.HomeServiceUtil
import fenlera.home.module.dialog.HomeLauncherDialog
import fenlera.home.module.dialog.HomePrivacyDialog
import fenlera.home.module.dialog.HomeTokenDialog
import fenlera.home.module.dialog.HomeUpgradeDialog
import fenlera.home.module.launcher.LauncherActivity
import fenlera.home.module.ui.HomeMainActivity
import fenlera.login.module.ui.LoginGetCodeActivity
import fenlera.login.module.ui.LoginMobileActivity
import fenlera.me.export.router.MeServiceUtil
import fenlera.web.export.model.LivePayResult

import net.zalrodor.zenvivel.EjyApplication

import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Base64

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import stubs.server.http.HttpStandIn

/**
 * The start of the app and the jobs of its home screen, as a user reaches them: the launcher from
 * the manifest, consent, guide, then HomeMainActivity with its tabs, against the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpStandIn.start(0)
            System.setProperty("net.zalrodor.zenvivel.server", "http://127.0.0.1:${server.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val store get() = StoreUtils.getInstance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the answer of a request to the stand-in gives a value. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(200) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    @Before
    fun freshInstall() {
        for (key in listOf("isOpenPrivacy", "isFirstInstallation", "v1", "is_login", "session_key", "guide",
            "is_popup_ad", "ad_first", "local_ad_url", "handoff_abc_bank")) {
            store.removeKey(key)
        }
        // a fresh start has no pages open: forget those earlier tests left open (the list is static)
        (AppManager::class.java.getDeclaredField("activities").apply { isAccessible = true }
            .get(AppManager.getInstance()) as MutableList<*>).clear()
    }

    /** The next page started (ARouter routes pass its interceptors on a worker thread first). */
    private fun nextStarted(): String? = waitFor {
        shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>()).nextStartedActivity?.component?.className
    }

    /** Pages a test opened: closed after it, so they stop listening to the app's bus. */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun closePages() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    private fun home(intent: Intent? = null): ActivityController<HomeMainActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(HomeMainActivity::class.java)
        else Robolectric.buildActivity(HomeMainActivity::class.java, intent)
        opened.add(controller)
        controller.setup()
        idle()
        return controller
    }

    private fun launcher(): LauncherActivity {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java)
        opened.add(controller)
        controller.setup()
        idle()
        return controller.get()
    }

    @Test
    fun firstLaunchAsksConsentThenGuidesToHome() {
        val launcher = launcher()
        val consent = launcher.supportFragmentManager.findFragmentByTag("launcher_dialog") as HomeLauncherDialog
        assertTrue(consent.isShowing())

        consent.binding.btnEPlusOpen.performClick()
        idle()
        assertEquals(View.VISIBLE, launcher.binding.launcherPager.visibility)
        assertEquals(3, launcher.binding.launcherPager.adapter!!.count)

        launcher.binding.jumpToHome.performClick()
        idle()
        assertEquals(HomeMainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
        assertTrue(store.getBoolean("isOpenPrivacy", false)!!)
        assertEquals("v1", store.getString("v1"))
    }

    @Test
    fun decliningConsentAsksAgainBeforeLeaving() {
        val launcher = launcher()
        val consent = launcher.supportFragmentManager.findFragmentByTag("launcher_dialog") as HomeLauncherDialog
        consent.binding.btnEPlusAgain.performClick()
        idle()
        val privacy = launcher.supportFragmentManager.findFragmentByTag("privacy_dialog") as HomePrivacyDialog
        assertTrue(privacy.isShowing())
        assertFalse(store.getBoolean("isOpenPrivacy", false)!!)
    }

    @Test
    fun laterLaunchGoesStraightHome() {
        store.put("isOpenPrivacy", true)
        store.put("isFirstInstallation", true)
        store.put("v1", "v1")
        val launcher = launcher()
        assertNull(launcher.supportFragmentManager.findFragmentByTag("launcher_dialog"))
        assertEquals(HomeMainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertFalse(store.getBoolean("ad_first", true)!!)
    }

    @Test
    fun homeHasThreeTabsAndGatesOrderBehindLogin() {
        val activity = home().get()
        assertEquals(3, activity.binding.viewPager.adapter!!.count)
        assertEquals(0, activity.binding.viewPager.currentItem)

        // Logged out, the order tab sends to log-in and the pager stays on the first page.
        activity.binding.tabLayout.getTabAt(1)!!.performClick()
        assertEquals("fenlera.login.module.ui.LoginMobileActivity", nextStarted())
        assertEquals(0, activity.binding.viewPager.currentItem)

        store.put("is_login", true)
        activity.binding.tabLayout.getTabAt(2)!!.performClick()
        idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
    }

    @Test
    fun signingInFromTheOrderTabReturnsHomeOnThatTab() {
        val activity = home().get()
        activity.binding.tabLayout.getTabAt(1)!!.performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>())
        val mobile = Robolectric.buildActivity(LoginMobileActivity::class.java, waitFor { app.nextStartedActivity })
            .also { opened.add(it) }.setup().get()
        "13800138031".forEach { mobile.binding.loginEtMobile.append(it.toString()) }
        mobile.binding.loginCh.isChecked = true
        mobile.binding.loginBtCode.performClick()
        val code = Robolectric.buildActivity(LoginGetCodeActivity::class.java, shadowOf(mobile).nextStartedActivity)
            .also { opened.add(it) }.setup().get()
        val sms = waitFor { server.log().lastOrNull { it.startsWith("SMS code for 13800138031") } }.substringAfterLast(": ").trim()
        sms.forEachIndexed { i, c -> code.binding.getCodeEditText.getMEditTextList()[i].setText(c.toString()) }
        waitFor { store.getBoolean("is_login", false)!!.takeIf { it } }
        assertTrue(code.isFinishing && mobile.isFinishing)
        assertFalse(activity.isFinishing)
        assertEquals(1, activity.binding.viewPager.currentItem)
    }

    @Test
    fun expiredSessionLogsOut() {
        // Logged in with a session the server no longer knows: home binds the push id at start,
        // the server answers 9111, and home asks to log in again.
        store.put("is_login", true)
        store.put("session_key", "expired")
        val activity = home().get()
        val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag("token_index") as HomeTokenDialog? }
        assertTrue(dialog.isShowing())
        assertEquals("登录已失效，请重新登录", dialog.binding.homeTokenText.text.toString())

        dialog.binding.homeDetermine.performClick()
        assertEquals("fenlera.login.module.ui.LoginMobileActivity", nextStarted())
        assertFalse(store.getBoolean("is_login", true)!!)
        assertEquals("", store.getString("session_key"))
        // the pages over home close; home stays under the login page
        assertFalse(activity.isFinishing)
    }

    @Test
    fun expiredSessionAnswerWithDataLogsOut() {
        // The server may send data along with 9111: home asks to log in again all the same.
        val expired = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        expired.createContext("/") { exchange ->
            val body = """{"code":9111,"msg":"登录已失效，请重新登录","data":{}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        expired.start()
        val http = CorHttp.getInstance()
        val base = http.baseUrl
        try {
            http.baseUrl = "http://127.0.0.1:${expired.address.port}"
            http.init(ApplicationProvider.getApplicationContext())
            store.put("is_login", true)
            store.put("session_key", "expired")
            val activity = home().get()
            val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag("token_index") as HomeTokenDialog? }
            assertTrue(dialog.isShowing())
        } finally {
            http.baseUrl = base
            http.init(ApplicationProvider.getApplicationContext())
            expired.stop(0)
        }
    }

    @Test
    fun upgradeOfferShowsTheUpgradeDialog() {
        val activity = home().get()
        LiveEventBus.get<String>("home_ad_upgrade").post(
            """{"vu":{"updateType":"1","appPackageUrl":"http://127.0.0.1:${server.port()}/app.apk","buildNo":"6.6.0","instruction":"修复问题\\n提升体验","revisionId":"70"}}"""
        )
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("upgrade_index") as HomeUpgradeDialog
        assertTrue(dialog.isShowing())
        assertEquals("6.6.0", dialog.binding.homeTvVersionName.text.toString())
    }

    @Test
    fun upgradePageByRouteShowsTheOffer() {
        val activity = home().get()
        val dialog = HomeServiceUtil.navigateUpgradePage("http://127.0.0.1:${server.port()}/app.apk", "6.6.0", "修复问题", "2")
        dialog.show(activity, "upgrade_route")
        idle()
        assertTrue(dialog.isShowing())
        assertEquals("6.6.0", (dialog as HomeUpgradeDialog).binding.homeTvVersionName.text.toString())
    }

    @Test
    fun newUserGuideCoversHomeOnceLocated() {
        shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = home().get()
        LiveEventBus.get<String>("home_ad_upgrade").post("")
        idle()
        val root = activity.binding.rootView
        val guide = (0 until root.childCount).map { root.getChildAt(it) }
            .single { it is fenlera.common.module.widgets.ScaleImageView }
        assertTrue(store.getBoolean("guide", false)!!)
        repeat(3) { guide.performClick() }
        assertNull(guide.parent)
    }

    @Test
    fun locationTipAsksForLocationFirst() {
        val activity = home().get()
        assertEquals(View.VISIBLE, activity.binding.homeLocation.homeRlLocation.visibility)
        var located = -1
        LiveEventBus.get<Int>("index_location").observeForever { located = it }
        // The tip's button runs the @Permission method: woven, it asks for location before its body runs.
        activity.binding.homeLocation.homeLocationButton.performClick()
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(999, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(-1, located)

        shadowOf(activity).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(999, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
        assertEquals(View.GONE, activity.binding.homeLocation.homeRlLocation.visibility)
        assertEquals(10000, located)
    }

    @Test
    fun payResultFromAnotherAppIsPassedOn() {
        val controller = home()
        var result: LivePayResult? = null
        LiveEventBus.get<LivePayResult>("pay_unite_notice_result").observeForever { result = it }
        // The pay app hands back its result to home (activity result with "pay_result").
        val request = Intent("fenlera.test.PAY")
        controller.get().startActivityForResult(request, 7)
        shadowOf(controller.get()).receiveResult(request, 0, Intent().putExtra("pay_result", "success"))
        idle()
        assertNotNull(result)
    }
    @Test
    fun cachedStartAdShowsWithCountdownThenHome() {
        // The start ad stored by an earlier run (cacheDir/img + "local_ad_url").
        val app = ApplicationProvider.getApplicationContext<EjyApplication>()
        val img = File(app.cacheDir, "img").apply { mkdirs() }
        File(img, "ad1.png").writeBytes(Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        store.put("ad_first", false)
        store.put("local_ad_url", "ad1.png")
        val activity = home().get()
        assertEquals(View.VISIBLE, activity.binding.homeRlPic.visibility)

        // The countdown starts once the picture is shown; 4 s later the tabs come.
        var shown = ""
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = activity.binding.homeTvTimeNum.text.toString()
            if (shown.endsWith("s")) break
            Thread.sleep(20)
        }
        assertEquals("跳过 3s", shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, activity.binding.homeRlPic.visibility)
        assertEquals(3, activity.binding.viewPager.adapter!!.count)
    }

    @Test
    fun pushTargetOpensOnLaunch() {
        // A tapped push starts home with its link type and target (the push receiver's route).
        HomeServiceUtil.navigateIndexPage(type = "webUrl", url = "http://127.0.0.1:${server.port()}/notice.html")
        val started = waitFor { shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>()).nextStartedActivity }
        home(started)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val web = waitFor {
            generateSequence { shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>()).nextStartedActivity }
                .firstOrNull { it.component!!.className == "fenlera.web.module.ui.WebMaskActivity" }
        }
        assertEquals("http://127.0.0.1:${server.port()}/notice.html", web.getStringExtra("url"))
    }

    @Test
    fun pushTappedWhileHomeIsOpenOpensItsTarget() {
        val controller = home()
        // home is already open: the tapped push reaches it as a new intent
        HomeServiceUtil.navigateIndexPage(type = "webUrl", url = "http://127.0.0.1:${server.port()}/notice.html")
        val started = waitFor { shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>()).nextStartedActivity }
        controller.pause().newIntent(started).resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val web = waitFor {
            generateSequence { shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>()).nextStartedActivity }
                .firstOrNull { it.component!!.className == "fenlera.web.module.ui.WebMaskActivity" }
        }
        assertEquals("http://127.0.0.1:${server.port()}/notice.html", web.getStringExtra("url"))
    }

    @Test
    fun messagesAskForLoginWhenLoggedOut() {
        MeServiceUtil.navigateMessagePage()
        assertEquals("fenlera.login.module.ui.LoginMobileActivity", nextStarted())

        store.put("is_login", true)
        MeServiceUtil.navigateMessagePage()
        assertEquals("fenlera.me.module.ui.MeMessageCenterActivity", nextStarted())
    }

    @Test
    fun popupAdShowsOnceLocatedAndGuided() {
        shadowOf(ApplicationProvider.getApplicationContext<EjyApplication>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        store.put("guide", true)
        val activity = home().get()
        LiveEventBus.get<String>("home_ad_upgrade").post(
            """{"ad":[{"id":"9","adPositionId":2,"pictureUrl":"http://127.0.0.1:${server.port()}/img/popup.png"}]}"""
        )
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ad_index"))
    }
}
