package fenlera.station.module.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import fenlera.station.module.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The amount keypad's input rules. */
@RunWith(RobolectricTestRunner::class)
class StationKeyboardViewTest {

    private fun keypad(): Pair<StationKeyboardView, MutableList<String>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = StationKeyboardView(activity)
        val seen = mutableListOf<String>()
        view.setOnChangeListener(object : StationKeyboardView.OnChangeListener {
            override fun onChange(text: String) {
                seen.add(text)
            }
        })
        return view to seen
    }

    private fun StationKeyboardView.press(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }

    @Test
    fun noLeadingPointNoDoubleZeroAndTwoDecimals() {
        val (view, seen) = keypad()
        view.press(R.id.num_point, R.id.num_0, R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_point,
            R.id.num_point, R.id.num_3, R.id.num_4, R.id.num_5)
        // "." and the second "0" and "." are refused; "5" is a third decimal
        assertEquals(listOf("0", "01", "012", "012.", "012.3", "012.34"), seen)
    }

    @Test
    fun atMostSevenCharactersAndDeleteReports() {
        val (view, seen) = keypad()
        view.press(R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7, R.id.num_8)
        assertEquals("1234567", seen.last())
        view.press(R.id.delete_btn)
        assertEquals("123456", seen.last())
    }

    @Test
    fun presetAmountIsContinued() {
        val (view, seen) = keypad()
        view.setSbText("200")
        view.press(R.id.num_point, R.id.num_5)
        assertEquals("200.5", seen.last())
        assertEquals(View.VISIBLE, view.confirmBtn.visibility)
    }
}
