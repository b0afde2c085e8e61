package fenlera.me.module

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import fenlera.me.export.router.MeServiceUtil
import fenlera.order.module.StandInSession
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeJobsTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        session = StandInSession()
        session.login("13800000567")
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun meTabShowsTheSignedInUser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction()
            .add(container.id, MeServiceUtil.navigateMePage()).commitNow()

        val name = activity.findViewById<TextView>(R.id.me_tv_name)
        // The stand-in gives a new user the nickname "用户" + the last four digits.
        session.await { name.text.toString() == "用户0567" }
        assertEquals("已陪伴您1天", activity.findViewById<TextView>(R.id.me_tv_data).text.toString())
    }

    @Test
    fun collectServiceCollectsAStationForCallers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: ComponentResultJson? = null
        MeServiceUtil.collectOilStation(activity, "1001", "1", object : ComponentCallbackHandling<String> {
            override fun callback(event: String) { result = ComponentResultJson(event) }
        })
        session.await { result != null }
        assertEquals(200, result!!.code)
    }
}
