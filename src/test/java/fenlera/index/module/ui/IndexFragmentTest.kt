package fenlera.index.module.ui

import android.Manifest
import android.app.Application

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider

import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.advertise.export.model.Advertise
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StoreUtils
import fenlera.index.export.router.IndexServiceUtil
import fenlera.index.module.adapter.IndexMenuItemAdapter
import fenlera.index.module.dialog.IndexPositionDialog
import fenlera.map.module.ui.MapDragActivity
import fenlera.uikit.module.component.ComponentResultJson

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
import org.robolectric.shadows.ShadowLooper

import stubs.server.http.HttpStandIn

import java.util.concurrent.TimeUnit

/**
 * The home tab "/index/ui/fragment" against the HTTP stand-in, and the location prompt
 * "/index/ui/location".
 */
@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {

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

    @After
    fun clearFix() {
        System.clearProperty("stub.location")
    }

    private fun show(fragment: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun withALocationTheTabListsNearbyStations() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("stub.location", "22.5405,113.9536")
        val fragment = IndexServiceUtil.navigateIndexPage() as IndexFragment
        show(fragment)
        waitUntil("the station list") { (fragment.binding.indexIndexRecycle.adapter?.itemCount ?: 0) > 0 }
        assertEquals("22.5405", StoreUtils.getInstance().getString("latitude", ""))
    }

    @Test
    fun withoutPermissionTheTabShowsNotLocatedAndTellsHome() {
        val upgrades = mutableListOf<String>()
        LiveEventBus.get("home_ad_upgrade", String::class.java).observeForever { upgrades.add(it) }
        val fragment = IndexServiceUtil.navigateIndexPage() as IndexFragment
        show(fragment)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(""), upgrades)
        assertEquals(0, fragment.binding.indexIndexRecycle.adapter?.itemCount ?: 0)
    }

    @Test
    fun fiveLogoTapsOpenTheMapDragPage() {
        val fragment = IndexServiceUtil.navigateIndexPage() as IndexFragment
        show(fragment)
        repeat(4) { fragment.binding.logoImage.performClick() }
        assertEquals(null, shadowOf(app).nextStartedActivity)
        fragment.binding.logoImage.performClick()
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        waitUntil("the map drag page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MapDragActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aMenuRowReusedForAnEntryWithoutPictureTakesNoTap() {
        val fragment = IndexServiceUtil.navigateIndexPage() as IndexFragment
        show(fragment)
        val row = fragment.binding.indexBanner.indexMenuRecycle
        val menu = row.adapter as IndexMenuItemAdapter
        menu.setItems(listOf(Advertise(pictureUrl = "http://127.0.0.1:${server.port()}/img/menu.png"), Advertise()))
        val holder = menu.onCreateViewHolder(row, 0)
        menu.onBindViewHolder(holder, 0)
        menu.onBindViewHolder(holder, 1)
        assertFalse(holder.indexIvMenuIcon!!.hasOnClickListeners())
    }

    @Test
    fun locationPromptReportsItsButtons() {
        val dialog = IndexServiceUtil.navigateLocationPage() as IndexPositionDialog
        val actions = mutableListOf<Int>()
        dialog.addListener { actions.add(ComponentResultJson(it).action) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(host, "location")
        ShadowLooper.idleMainLooper()
        dialog.binding.plusOpenButton.performClick()
        assertTrue(dialog.isAdded)
        dialog.binding.plusAgainButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(2, 1), actions)
        assertTrue(!dialog.isAdded)
    }
}
