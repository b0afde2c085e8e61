package fenlera.advertise.module.impl

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider

import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.advertise.export.util.ADWebUtil
import fenlera.advertise.module.dialog.AdIndexDialog
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StoreUtils
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.web.module.ui.WebMaskActivity

import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

import java.util.concurrent.TimeUnit

/**
 * The ad provider "/ad/service", ad clicks by jump type and the home popup ad route.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertiseServiceTest {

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

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtServer() {
        CorHttp.getInstance().baseUrl = "http://127.0.0.1:${server.port()}/"
        CorHttp.getInstance().init(app)
    }

    @Test
    fun requestAdsAnswersThroughTheCallback() {
        val answers = mutableListOf<AdvertiseDto?>()
        AdvertiseServiceUtil.requestAds(listOf(20), ComponentCallbackHandling { answers.add(it) })
        val end = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(1, answers.size)
        assertNotNull(answers[0])
    }

    @Test
    fun webAdOpensTheMaskPage() {
        ADWebUtil.onAdClick(app, Advertise(adJumpType = 2, jumpPath = "https://h5.example/ad"))
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebMaskActivity::class.java.name, intent.component?.className)
        assertEquals("https://h5.example/ad", intent.getStringExtra("url"))
    }

    @Test
    fun unknownJumpTypeOpensNothing() {
        ADWebUtil.onAdClick(app, Advertise(adJumpType = 1, jumpPath = "https://h5.example/ad"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun popupAdClosedRemembersIt() {
        StoreUtils.getInstance().put("is_popup_ad", false)
        val ads = arrayListOf(Advertise(adJumpType = 2, jumpPath = "https://h5.example/pop", pictureUrlInt = android.R.color.white))
        val dialog = AdvertiseServiceUtil.navigateIndexDialogPage(ads)
        assertTrue(dialog is AdIndexDialog)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(host, "ad")
        ShadowLooper.idleMainLooper()
        assertEquals(ads, (dialog as AdIndexDialog).popupadv)
        dialog.binding.ivClose.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, StoreUtils.getInstance().getBoolean("is_popup_ad", false))
    }

    @Test
    fun popupAdTappedWhileLoggedOutAsksForLogin() {
        StoreUtils.getInstance().put("is_login", false)
        val switches = mutableListOf<String>()
        LiveEventBus.get("index_login_switch", String::class.java).observeForever { switches.add(it) }
        val ads = arrayListOf(Advertise(adJumpType = 2, jumpPath = "https://h5.example/pop", pictureUrlInt = android.R.color.white))
        val dialog = AdvertiseServiceUtil.navigateIndexDialogPage(ads) as AdIndexDialog
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(host, "ad")
        ShadowLooper.idleMainLooper()
        dialog.binding.banner.adapter!!.let { adapter ->
            val holder = adapter.onCreateViewHolder(dialog.binding.banner.viewPager2.getChildAt(0) as android.view.ViewGroup, 0)
            adapter.onBindViewHolder(holder, 1)
            holder.itemView.performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("index_login_switch"), switches)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
