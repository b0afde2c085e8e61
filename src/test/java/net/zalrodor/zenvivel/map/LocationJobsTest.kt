package net.zalrodor.zenvivel.map

import android.os.Looper

import com.baidu.location.BDLocation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The current location through LocationManager2's queue: the fix of the setting stub.location reaches
 * every queued callback once; a device without a fix answers null; a continuous callback keeps
 * getting fixes until it is removed, and only then hears onLocationCanceled.
 */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private class Recorder(continuous: Boolean = false) : LocationManager2.LocationCallback() {
        val fixes = ArrayList<BDLocation?>()
        var cancelled = false

        init {
            setIsContinuous(continuous)
        }

        override fun onLocationDone(location: BDLocation?) {
            fixes.add(location)
        }

        override fun onLocationCanceled() {
            cancelled = true
        }
    }

    @After
    fun release() {
        System.clearProperty("stub.location")
        if (LocationManager2.isInitialized()) LocationManager2.getInstance(app).release()
    }

    @Test
    fun requestLocation_givesTheFixToEveryQueuedCallbackOnce() {
        System.setProperty("stub.location", "31.2304,121.4737")
        val first = Recorder()
        val second = Recorder()
        LocationManager2.getInstance(app).requestLocation(first)
        LocationManager2.getInstance(app).requestLocation(second)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        assertEquals(1, first.fixes.size)
        assertEquals(31.2304, first.fixes[0]!!.latitude, 1e-9)
        assertEquals(121.4737, first.fixes[0]!!.longitude, 1e-9)
        assertEquals(1, second.fixes.size)
    }

    @Test
    fun requestLocation_withoutAFix_answersNull() {
        val callback = Recorder()
        LocationManager2.getInstance(app).requestLocation(callback)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        assertEquals(1, callback.fixes.size)
        assertNull(callback.fixes[0])
    }

    @Test
    fun continuousCallback_keepsGettingFixesUntilRemoved() {
        System.setProperty("stub.location", "22.5431,114.0579")
        val follower = Recorder(continuous = true)
        val manager = LocationManager2.getInstance(app)
        manager.requestLocation(follower)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500))
        assertEquals(3, follower.fixes.size)

        manager.removeCallback(follower)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(true, follower.cancelled)
        assertEquals(3, follower.fixes.size)
    }
}
