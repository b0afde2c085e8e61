package fenlera.me.module

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import fenlera.me.export.router.MeServiceUtil
import fenlera.me.module.dialog.MeBirthdayPickerDialog
import fenlera.me.module.dialog.MePhotoPickerDialog
import fenlera.me.module.dialog.MeSexPickerDialog
import fenlera.me.module.ui.MePerInfoActivity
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64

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
    fun avatarIsPickedFromTheAlbumAndUploaded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MePerInfoActivity::class.java, Intent(app, MePerInfoActivity::class.java)).setup().get()
        activity.findViewById<View>(R.id.me_rl_avatar).performClick()
        val picker = activity.supportFragmentManager.findFragmentByTag(MePhotoPickerDialog::class.java.name) as DialogFragment
        session.await { picker.view != null }
        picker.requireView().findViewById<View>(R.id.me_tv_album).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val face = File(app.cacheDir, "face.png").apply { writeBytes(Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(face)))
        // the picture goes to the upload address, then its address becomes the user's avatar
        session.await { session.server.log().any { it.endsWith("/myHome/updateUserInfo -> 200") } }
    }

    /** Opens the profile, taps [row] and turns the phone while the picker it opens shows; the picker is gone after. */
    private fun turnThePhoneWithAPickerOpen(row: Int, picker: Class<*>) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val profile = Robolectric.buildActivity(MePerInfoActivity::class.java, Intent(app, MePerInfoActivity::class.java)).setup()
        profile.get().findViewById<View>(row).performClick()
        session.await { (profile.get().supportFragmentManager.findFragmentByTag(picker.name) as DialogFragment?)?.view != null }
        profile.recreate()
        // rebuilt without its listener, the picker closes itself
        session.await { profile.get().supportFragmentManager.findFragmentByTag(picker.name) == null }
    }

    @Test
    fun sexPickerOpenWhenThePhoneTurnsIsClosed() = turnThePhoneWithAPickerOpen(R.id.rl_sex, MeSexPickerDialog::class.java)

    @Test
    fun birthdayPickerOpenWhenThePhoneTurnsIsClosed() = turnThePhoneWithAPickerOpen(R.id.rl_birthday, MeBirthdayPickerDialog::class.java)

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
