package net.zalrodor.zenvivel.widget

import android.app.Activity
import android.os.Looper
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.SwipeControlActivity
import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean
import net.zalrodor.zenvivel.widget.swipcardview.OneKeyStationDialog
import net.zalrodor.zenvivel.widget.swipcardview.SwipeFlingAdapterView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One-key refuel: the nearby stations as cards; "sure" confirms the top one, or sends a force-scan station to scanning. */
@RunWith(RobolectricTestRunner::class)
class OneKeyStationDialogTest {

    private val screen: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun open(forceScan: String): Pair<OneKeyStationDialog, ArrayList<OneKeyStationBean>> {
        val stations: List<OneKeyStationBean> = Gson().fromJson("""[
            {"stationId":1001,"stationName":"示例加油站(科技园店)","stationAddress":"科技园示例路1号","distince":"0.8km","isForceScanCode":"$forceScan"},
            {"stationId":1002,"stationName":"示例加油站(南山店)","stationAddress":"南山示例路2号","distince":"1.5km","isForceScanCode":"0"}]""",
            object : TypeToken<List<OneKeyStationBean>>() {}.type)
        val confirmed = ArrayList<OneKeyStationBean>()
        val dialog = OneKeyStationDialog(screen, stations)
        dialog.setOnConfirmListener { confirmed.add(it) }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to confirmed
    }

    private fun OneKeyStationDialog.topCard() = findViewById<SwipeFlingAdapterView>(R.id.one_key_swipe_view).selectedView

    @Test
    fun sure_confirmsTheTopStation_andCloses() {
        val (dialog, confirmed) = open("0")
        val card = dialog.topCard()
        assertEquals("示例加油站(科技园店)", card.findViewById<TextView>(R.id.one_key_station_name).text.toString())
        card.findViewById<TextView>(R.id.one_key_sure_btn).performClick()
        assertEquals(listOf(1001), confirmed.map { it.stationId })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sure_onAForceScanStation_opensScanning_andKeepsTheCards() {
        val (dialog, confirmed) = open("1")
        dialog.topCard().findViewById<TextView>(R.id.one_key_sure_btn).performClick()
        assertEquals(SwipeControlActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(confirmed.isEmpty())
        assertTrue(dialog.isShowing)
    }
}
