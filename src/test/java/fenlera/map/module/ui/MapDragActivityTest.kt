package fenlera.map.module.ui

import android.app.Application

import androidx.test.core.app.ApplicationProvider

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.common.module.utils.StoreUtils
import fenlera.map.export.router.MapServiceUtil
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter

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
 * The hidden map drag page "/map/ui/drag": picking a place makes it the current location.
 */
@RunWith(RobolectricTestRunner::class)
class MapDragActivityTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun pickingAPlaceStoresItAndRefreshesTheHomeTab() {
        MapServiceUtil.navigateMapDragPage()
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MapDragActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(MapDragActivity::class.java, intent).setup().get()

        val refreshes = mutableListOf<Int>()
        LiveEventBus.get("index_location", Int::class.javaObjectType).observeForever { refreshes.add(it) }
        val poi = PoiInfo().apply {
            address = "深圳市南山区示例路1号"
            location = LatLng(22.5405, 113.9536)
        }
        @Suppress("UNCHECKED_CAST")
        val adapter = page.binding.recyclerView.adapter as BaseRecyclerAdapter<PoiInfo>
        adapter.setItems(listOf(poi))
        adapter.onItemClickListener!!.onItemClick(Any(), poi, 0)
        ShadowLooper.idleMainLooper()

        assertEquals("22.5405", StoreUtils.getInstance().getString("latitude", ""))
        assertEquals("113.9536", StoreUtils.getInstance().getString("longitude", ""))
        assertEquals(listOf(10000), refreshes)
        assertTrue(page.isFinishing)
    }
}
