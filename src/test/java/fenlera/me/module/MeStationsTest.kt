package fenlera.me.module

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenlera.me.export.router.MeServiceUtil
import fenlera.me.module.search.MeSearchActivity
import fenlera.me.module.ui.MeCollectActivity
import fenlera.order.module.StandInSession
import fenlera.uikit.module.component.ComponentCallbackHandling
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Station lists of the me module: search by name, and the favourite stations. */
@RunWith(RobolectricTestRunner::class)
class MeStationsTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        session = StandInSession()
        session.login()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun searchFindsStationsByName() {
        MeServiceUtil.navigateSearchPage()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        session.await { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        val activity = Robolectric.buildActivity(MeSearchActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.me_et_search).setText("科技园")
        session.await {
            activity.supportFragmentManager.findFragmentByTag("search_station")?.view
                ?.findViewById<RecyclerView>(R.id.me_recycler_station)?.adapter?.itemCount ?: 0 > 0
        }
    }

    @Test
    fun favouritesListTheCollectedStation() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var collected = false
        MeServiceUtil.collectOilStation(host, "1001", "1", object : ComponentCallbackHandling<String> {
            override fun callback(event: String) { collected = true }
        })
        session.await { collected }
        val activity = Robolectric.buildActivity(MeCollectActivity::class.java, Intent(host, MeCollectActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.me_recycler_collect)
        session.await { list.adapter?.itemCount == 1 }
    }
}
