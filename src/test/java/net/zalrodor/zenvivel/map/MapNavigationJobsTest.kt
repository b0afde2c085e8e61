package net.zalrodor.zenvivel.map

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.view.View

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KGDNavActivity
import net.zalrodor.zenvivel.model.StationListMapBean
import net.zalrodor.zenvivel.myview.map.GoScanDialog
import net.zalrodor.zenvivel.utils.SpUtils

import net.zalrodor.zenvivel.web.OldAppSession

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The map jobs: a planned route opens the in-app navigation from the current fix, the Baidu Maps app
 * gets driving directions when it is installed, the stations of a map area load on the loader thread,
 * and the "go scan" prompt hands its button to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MapNavigationJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OldAppSession.startServer()
        }

    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun release() {
        ShadowView.setUseRealViewAnimations(false)
        System.clearProperty("stub.location")
        if (LocationManager2.isInitialized()) LocationManager2.getInstance(app).release()
    }

    private fun destination() = BDLocation().apply { latitude = 22.5405; longitude = 113.9536 }

    @Test
    fun planRoute_opensInAppNavigationFromTheCurrentFix() {
        System.setProperty("stub.location", "22.55,114.05")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        MapNavigator.planRoute(screen, destination())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        val nav = shadowOf(screen).nextStartedActivity
        assertEquals(KGDNavActivity::class.java.name, nav.component!!.className)
        assertEquals(22.55, nav.getParcelableExtra<BDLocation>("point_start")!!.latitude, 1e-9)
        assertEquals(113.9536, nav.getParcelableExtra<BDLocation>("point_end")!!.longitude, 1e-9)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun planRoute_withoutAFix_tellsTheUser() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        MapNavigator.planRoute(screen, destination())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun baiduMapsApp_getsDrivingDirections_onlyWhenInstalled() {
        MapNavigator.openBaiduMap(app, "22.5405", "113.9536")
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.baidu.BaiduMap"; versionCode = 900 })
        MapNavigator.openBaiduMap(app, "22.5405", "113.9536")
        val directions = shadowOf(app).nextStartedActivity
        assertEquals("com.baidu.BaiduMap", directions.`package`)
        assertEquals("bdapp", directions.data!!.scheme)
        assertEquals("latlng:22.5405,113.9536|", directions.data!!.getQueryParameter("destination"))
        assertEquals("driving", directions.data!!.getQueryParameter("mode"))
    }

    @Test
    fun stationLoader_deliversTheAreasStationsToTheListener() {
        SpUtils.put(app, "session_key", "")
        val loader = StationLoader(app, Handler(Looper.getMainLooper()))
        var loaded: StationListMapBean? = null
        loader.setOnLoadDoneListener { loaded = it }
        loader.start()
        loader.looper
        Thread.sleep(200)
        loader.enqueueRequest(LatLng(22.5405, 113.9536), false)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded != null) return@repeat
            Thread.sleep(50)
        }
        loader.quit()
        assertEquals(200, loaded!!.code)
        assertTrue(loaded!!.data.stations.any { it.stationId == 1001 })
    }

    @Test
    fun stationLoader_takesARequestRightAfterStart() {
        SpUtils.put(app, "session_key", "")
        val loader = StationLoader(app, Handler(Looper.getMainLooper()))
        var loaded: StationListMapBean? = null
        loader.setOnLoadDoneListener { loaded = it }
        loader.start()
        loader.enqueueRequest(LatLng(22.5405, 113.9536), false)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded != null) return@repeat
            Thread.sleep(50)
        }
        loader.quit()
        assertEquals(200, loaded!!.code)
    }

    @Test
    fun goScanPrompt_handsGoScanToTheScreen_andCloses() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prompt = GoScanDialog(screen)
        var scans = 0
        prompt.setListener { scans++ }
        prompt.show()
        prompt.findViewById<View>(R.id.goScan).performClick()
        assertEquals(1, scans)
        // the close area holds the word the user taps
        val close = prompt.findViewById<android.view.ViewGroup>(R.id.close)
        assertEquals("关闭", (close.getChildAt(0) as android.widget.TextView).text.toString())
        close.performClick()
        assertFalse(prompt.isShowing)
    }
}
