package fenlera.me.module

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import fenlera.common.module.utils.StoreUtils
import fenlera.me.module.ui.MeBindMobileActivity
import fenlera.me.module.ui.MeSettingActivity
import fenlera.order.module.StandInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings and account jobs of the me tab: log out, and the signed SMS request of a phone change. */
@RunWith(RobolectricTestRunner::class)
class MeAccountTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        session = StandInSession()
        session.login("13800000567")
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun settingsLogOutClearsTheSession() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MeSettingActivity::class.java).putExtra("phone", "13800000567")
        val activity = Robolectric.buildActivity(MeSettingActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.me_tv_quit).performClick()
        session.await { StoreUtils.getInstance().getBoolean("is_login", true) == false }
        assertEquals("", StoreUtils.getInstance().getString("session_key", "x"))
    }

    @Test
    fun phoneChangeSendsASignedCodeRequest() {
        val activity = Robolectric.buildActivity(MeBindMobileActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.me_tv_mobile).performClick()
        val dialog = activity.supportFragmentManager.findFragmentByTag("u_mobile") as DialogFragment
        session.await { dialog.view != null }
        dialog.requireView().findViewById<EditText>(R.id.me_et_phone).setText("13900001234")
        dialog.requireView().findViewById<android.view.View>(R.id.me_tv_get_code).performClick()
        // The stand-in issues a code only for a request whose sign matches its challenge.
        session.await { session.server.log().any { it.startsWith("SMS code for 13900001234 (purpose 1)") } }
    }
}
