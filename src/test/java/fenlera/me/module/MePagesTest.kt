package fenlera.me.module

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenlera.common.module.utils.StoreUtils
import fenlera.me.export.router.MeServiceUtil
import fenlera.me.module.ui.MeAboutActivity
import fenlera.me.module.ui.MeAuthorityManagementActivity
import fenlera.me.module.ui.MeMainActivity
import fenlera.me.module.ui.MeMessageCenterActivity
import fenlera.me.module.ui.MePerInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The me tab's pages that need no server: about, permissions, message centre, profile. */
@RunWith(RobolectricTestRunner::class)
class MePagesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aboutShowsTheVersion() {
        val activity = Robolectric.buildActivity(MeAboutActivity::class.java, Intent(app, MeAboutActivity::class.java)).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.me_tv_code_name).text.startsWith("v"))
    }

    @Test
    fun permissionManagementShowsEachLocationPermissionsState() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MeAuthorityManagementActivity::class.java,
            Intent(app, MeAuthorityManagementActivity::class.java)).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.me_recycle_authority)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Fine location is not granted, coarse location is: the rows show off and on.
        val onOff = (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.me_tv_authority_on_off).text.toString() }
        assertTrue(onOff[0] != onOff[1])
    }

    @Test
    fun messageCentreOpensByRouteWithThreeTabs() {
        // The app's route interceptor opens the message centre only when signed in.
        StoreUtils.getInstance().put("is_login", true)
        MeServiceUtil.navigateMessagePage()
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MeMessageCenterActivity::class.java.name, intent?.component?.className)
        val activity = Robolectric.buildActivity(MeMessageCenterActivity::class.java, intent).setup().get()
        assertEquals(3, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.me_viewPager).adapter!!.count)
    }

    @Test
    fun meMainActivityHoldsTheMeTab() {
        val activity = Robolectric.buildActivity(MeMainActivity::class.java, Intent(app, MeMainActivity::class.java)).setup().get()
        val me = activity.supportFragmentManager.findFragmentByTag("index")!!.requireView()
        assertTrue(me.findViewById<TextView>(R.id.me_tv_name).isShown)
    }

    @Test
    fun profileShowsTheNicknameItWasGiven() {
        val intent = Intent(app, MePerInfoActivity::class.java).putExtra("nickname", "小王").putExtra("sex", "1")
        val activity = Robolectric.buildActivity(MePerInfoActivity::class.java, intent).setup().get()
        assertEquals("小王", activity.findViewById<TextView>(R.id.me_tv_nick_name).text.toString())
    }
}
