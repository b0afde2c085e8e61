package fenlera.me.module

import android.content.Intent
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.StaticUrl
import fenlera.me.module.ui.MeBindMobileActivity
import fenlera.me.module.ui.MeLogoutActivity
import fenlera.me.module.ui.MeSettingActivity
import fenlera.order.module.StandInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Settings and account jobs of the me tab: log out, phone change, account deletion, agreements, upgrade. */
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
    fun phoneIsChangedWithASignedSmsCode() {
        val activity = Robolectric.buildActivity(MeBindMobileActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.me_tv_mobile).performClick()
        val dialog = activity.supportFragmentManager.findFragmentByTag("u_mobile") as DialogFragment
        session.await { dialog.view != null }
        dialog.requireView().findViewById<EditText>(R.id.me_et_phone).setText("13900001234")
        dialog.requireView().findViewById<android.view.View>(R.id.me_tv_get_code).performClick()
        // The stand-in issues a code only for a request whose sign matches its challenge.
        session.await { session.server.log().any { it.startsWith("SMS code for 13900001234 (purpose 1)") } }
        val code = session.server.log().last { it.startsWith("SMS code for 13900001234 (purpose 1)") }.substringAfterLast(": ")
        dialog.requireView().findViewById<EditText>(R.id.me_et_code).setText(code)
        dialog.requireView().findViewById<android.view.View>(R.id.me_bt_submit).performClick()
        session.await { session.server.log().any { it.endsWith("/myHome/updatePhone -> 200") } }
        session.await { activity.supportFragmentManager.findFragmentByTag("u_mobile") == null }
    }

    @Test
    fun phoneChangeDialogOpenWhenThePhoneTurnsIsClosed() {
        val page = Robolectric.buildActivity(MeBindMobileActivity::class.java).setup()
        page.get().findViewById<android.view.View>(R.id.me_tv_mobile).performClick()
        session.await { (page.get().supportFragmentManager.findFragmentByTag("u_mobile") as DialogFragment?)?.view != null }
        page.recreate()
        // rebuilt without its listener, the dialog closes itself
        session.await { page.get().supportFragmentManager.findFragmentByTag("u_mobile") == null }
    }

    private fun settings(): MeSettingActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MeSettingActivity::class.java).putExtra("phone", "13800000567")
        return Robolectric.buildActivity(MeSettingActivity::class.java, intent).setup().get()
    }

    private lateinit var logoutPage: ActivityController<MeLogoutActivity>

    /** Settings → 注销账户: past the 6 s countdown and the agreement, the code dialog with a deletion code sent (if [sendCode]). */
    private fun deletionDialog(sendCode: Boolean = true): DialogFragment {
        val settings = settings()
        settings.findViewById<View>(R.id.me_tv_log_out).performClick()
        logoutPage = Robolectric.buildActivity(MeLogoutActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val activity = logoutPage.get()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        activity.findViewById<CheckBox>(R.id.me_cb_agree).isChecked = true
        activity.findViewById<View>(R.id.me_bt_submit).performClick()
        val dialog = activity.supportFragmentManager.findFragmentByTag("logout") as DialogFragment
        session.await { dialog.view != null }
        if (!sendCode) return dialog
        dialog.requireView().findViewById<View>(R.id.me_tv_get_code).performClick()
        // the stand-in issues a deletion code (purpose 2) only for a correctly signed request
        session.await { session.server.log().any { it.startsWith("SMS code for 13800000567 (purpose 2)") } }
        return dialog
    }

    @Test
    fun accountIsDeletedWithAnSmsCode() {
        val dialog = deletionDialog()
        val code = session.server.log().last { it.startsWith("SMS code for 13800000567 (purpose 2)") }.substringAfterLast(": ")
        dialog.requireView().findViewById<EditText>(R.id.me_et_code).setText(code)
        dialog.requireView().findViewById<View>(R.id.me_bt_submit).performClick()
        session.await { StoreUtils.getInstance().getBoolean("is_login", true) == false }
        assertTrue(session.server.log().any { it.endsWith("written off") })
    }

    @Test
    fun wrongCodeKeepsTheAccount() {
        val dialog = deletionDialog()
        val code = session.server.log().last { it.startsWith("SMS code for 13800000567 (purpose 2)") }.substringAfterLast(": ")
        dialog.requireView().findViewById<EditText>(R.id.me_et_code).setText(if (code == "000000") "111111" else "000000")
        dialog.requireView().findViewById<View>(R.id.me_bt_submit).performClick()
        session.await { session.server.log().any { it.endsWith("/myHome/userWriteOff -> 9112") } }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(StoreUtils.getInstance().getBoolean("is_login", false) == true)
    }

    @Test
    fun codeCountdownStopsWhenTheDeletionDialogCloses() {
        val dialog = deletionDialog()
        val getCode = dialog.requireView().findViewById<TextView>(R.id.me_tv_get_code)
        dialog.requireView().findViewById<View>(R.id.me_iv_close).performClick()
        val shown = getCode.text.toString()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(shown, getCode.text.toString())
    }

    @Test
    fun deletionDialogOpenWhenThePhoneTurnsIsClosed() {
        deletionDialog(sendCode = false)
        logoutPage.recreate()
        // rebuilt without its logout callback, the dialog closes itself
        session.await { logoutPage.get().supportFragmentManager.findFragmentByTag("logout") == null }
    }

    @Test
    fun agreementsCentreOpensTheChosenAgreement() {
        val settings = settings()
        settings.findViewById<View>(R.id.me_tv_protocol).performClick()
        val dialog = settings.supportFragmentManager.findFragmentByTag("agreement_center") as DialogFragment
        session.await { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.me_rl_privacy_proto).performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // ARouter passes the app's interceptors on a worker thread, then starts the page on the main looper
        session.await { app.peekNextStartedActivity() != null }
        assertEquals(StaticUrl.domainMame + "/sys/c/rule/userInfo.html", app.nextStartedActivity.getStringExtra("url"))
        assertNull(settings.supportFragmentManager.findFragmentByTag("agreement_center"))
    }

    @Test
    fun upgradeIsDownloadedAndHandedToTheInstaller() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the installed build (0) is older than the server's newest (revision 1)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val settings = settings()
        settings.findViewById<View>(R.id.me_rl_version_content).performClick()
        session.await { (settings.supportFragmentManager.findFragmentByTag("upgrade_index") as DialogFragment?)?.view != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("upgrade_index") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.me_bt_upgrade).performClick()
        session.await { shadowOf(settings).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(settings).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("1.0.0.apk"))
    }
}
