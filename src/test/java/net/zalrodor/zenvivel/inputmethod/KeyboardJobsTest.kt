package net.zalrodor.zenvivel.inputmethod

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.widget.EditText

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.web.OldAppSession
import net.zalrodor.zenvivel.widget.MyKeyboardView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowView

import stubs.server.http.HttpStandIn

/** The app's own keyboards: the gun-number keyboard of the price screen, and the amount keypad with its input rules. */
@RunWith(RobolectricTestRunner::class)
class KeyboardJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OldAppSession.startServer()
        }

    }

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun shadowAnimations() = ShadowView.setUseRealViewAnimations(false)

    private fun KeyboardView.press(code: Int) {
        val listener = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
            .apply { isAccessible = true }.invoke(this) as KeyboardView.OnKeyboardActionListener
        listener.onPress(code)
        listener.onKey(code, intArrayOf(code))
        listener.onRelease(code)
    }

    @Test
    fun gunNumberField_opensTheAppKeyboard_whichTypesAndDeletes() {
        val screen = Robolectric.buildActivity(KInputPriceActivity::class.java).setup().get()
        val gun = screen.findViewById<EditText>(R.id.input_oil_gun_et)
        gun.requestFocus()
        gun.onFocusChangeListener.onFocusChange(gun, true)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.keyboard_panel).visibility)

        val keys = screen.findViewById<KeyboardView>(R.id.keyboard1_view)
        keys.press('1'.code)
        keys.press('2'.code)
        keys.press(Keyboard.KEYCODE_DELETE)
        keys.press('5'.code)
        assertEquals("15", gun.text.toString())
    }

    @Test
    fun amountKeypad_keepsToAnAmountWithTwoDecimals() {
        val pad = MyKeyboardView(RuntimeEnvironment.getApplication())
        var shown = ""
        pad.setOnChangeListener(object : MyKeyboardView.OnInputChangeListener {
            override fun onInputChanged(input: String) {
                shown = input
            }
        })
        for (key in listOf(R.id.num_point, R.id.num_1, R.id.num_2, R.id.num_point, R.id.num_3, R.id.num_point, R.id.num_4, R.id.num_5)) {
            pad.findViewById<View>(key).performClick()
        }
        assertEquals("12.34", shown)
        pad.findViewById<View>(R.id.delete_btn).performClick()
        assertEquals("12.3", shown)
    }
}
