package fenlera.map.module.ui

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.common.module.utils.StoreUtils
import fenlera.map.export.router.MapServiceUtil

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
 * The hidden map drag page "/map/ui/drag": picking a searched place makes it the current location.
 */
@RunWith(RobolectricTestRunner::class)
class MapDragActivityTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun searchingAPlaceAndPickingItStoresItAndRefreshesTheHomeTab() {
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
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val refreshes = mutableListOf<Int>()
        LiveEventBus.get("index_location", Int::class.javaObjectType).observeForever { refreshes.add(it) }
        page.binding.editText.setText("科技园")
        page.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val rows = page.binding.recyclerView
        val row = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            .first { it.text.toString() == "深圳市南山区科技园示例路9号" }
        row.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("22.5431", StoreUtils.getInstance().getString("latitude", ""))
        assertEquals("113.9498", StoreUtils.getInstance().getString("longitude", ""))
        assertEquals("深圳市", StoreUtils.getInstance().getString("cityName", ""))
        assertEquals(listOf(10000), refreshes)
        assertTrue(page.isFinishing)
    }
}
