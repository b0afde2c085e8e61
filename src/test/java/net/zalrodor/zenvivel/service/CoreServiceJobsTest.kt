package net.zalrodor.zenvivel.service

import android.content.Intent
import android.os.Looper

import net.zalrodor.zenvivel.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The core service of the Ice-era screens: its update broadcast opens the update address. */
@RunWith(RobolectricTestRunner::class)
class CoreServiceJobsTest {

    @Test
    fun updateBroadcastOpensTheUpdateAddress() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(CoreService::class.java).create()
        app.sendBroadcast(Intent("net.zalrodor.zenvivel.update_app"))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(R.string.address_update), opened.dataString)
    }
}
