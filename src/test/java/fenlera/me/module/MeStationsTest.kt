package fenlera.me.module

import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.coupon.module.ui.CouponActivity
import fenlera.me.export.router.MeServiceUtil
import fenlera.me.module.ui.MeCouponCollectActivity
import fenlera.me.module.search.MeSearchActivity
import fenlera.me.module.ui.MeCollectActivity
import fenlera.order.module.StandInSession
import fenlera.uikit.module.component.ComponentCallbackHandling
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Station lists of the me module: search by name, the favourite stations, the stations a coupon is usable at. */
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
        // online, the page looks for where the user is instead of telling of a network fault
        assertNotEquals("网络异常,请重试网络...", activity.findViewById<android.widget.TextView>(R.id.me_tv_label_fourth).text.toString())
        activity.findViewById<EditText>(R.id.me_et_search).setText("科技园")
        val list = activity.supportFragmentManager.findFragmentByTag("search_station")!!.requireView()
            .findViewById<RecyclerView>(R.id.me_recycler_station)
        session.await { list.adapter!!.itemCount > 0 }
        // the found station is drawn as a row of the list in its refresh layout
        session.await { list.height > 0 && list.childCount > 0 }
    }

    @Test
    fun searchWithABracketMarksItInTheFoundName() {
        MeServiceUtil.navigateSearchPage()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        session.await { app.peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(MeSearchActivity::class.java, app.nextStartedActivity).setup().get()
        // names carry the branch in brackets: 示例加油站(科技园店)
        activity.findViewById<EditText>(R.id.me_et_search).setText("(科技园")
        val list = activity.supportFragmentManager.findFragmentByTag("search_station")!!.requireView()
            .findViewById<RecyclerView>(R.id.me_recycler_station)
        session.await { list.childCount > 0 }
        val name = list.getChildAt(0).findViewById<TextView>(R.id.me_tv_station_name)
        session.await { (name.text as? Spanned)?.getSpans(0, name.length(), ForegroundColorSpan::class.java)?.isNotEmpty() == true }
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

    @Test
    fun couponStationsListWhereTheCouponIsUsable() {
        CouponServiceUtil.navigateCouponActivityPage()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        session.await { app.peekNextStartedActivity() != null }
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, app.nextStartedActivity).setup().get()
        fun View.lists(): List<RecyclerView> =
            if (this is RecyclerView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList()
        session.await { coupons.window.decorView.lists().any { it.adapter?.itemCount == 1 } }
        val list = coupons.window.decorView.lists().first { it.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // the new user's coupon 新人满100减10: its 去使用 opens the stations it is usable at
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bt_use).performClick()
        session.await { app.peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(MeCouponCollectActivity::class.java, app.nextStartedActivity).setup().get()
        val stations = activity.findViewById<RecyclerView>(R.id.me_recycler_collect)
        // usable at every station; the two that sell the preferred 92# are listed
        session.await { stations.adapter?.itemCount == 2 }
    }
}
