package net.zalrodor.zenvivel.registertype

import android.os.Looper

import net.zalrodor.zenvivel.ktactivity.KChooseCarTypeActivity2
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import net.zalrodor.zenvivel.web.KAdvertisementDialogActivity
import net.zalrodor.zenvivel.web.OldAppSession

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

import stubs.server.http.HttpStandIn

/** The register-type lookup (RegisterTypeTask) as a web page starts it: located, asked, and the matching screen opened. */
@RunWith(RobolectricTestRunner::class)
class RegisterTypeJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OldAppSession.startServer()
        }

    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun release() {
        ShadowView.setUseRealViewAnimations(false)
        System.clearProperty("stub.location")
        if (LocationManager2.isInitialized()) LocationManager2.getInstance(app).release()
    }

    private fun lookUp(): KAdvertisementDialogActivity {
        System.setProperty("stub.location", "22.54,113.95")
        val page = Robolectric.buildActivity(KAdvertisementDialogActivity::class.java).setup().get()
        page.getLocationAndRequestRegisterType()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (shadowOf(page).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() is ConfirmDialog) return page
            Thread.sleep(20)
        }
        return page
    }

    @Test
    fun unauditedUser_opensTheCarTypeChooser() {
        OldAppSession.signIn(server, app)
        val next = shadowOf(lookUp()).nextStartedActivity
        assertEquals(KChooseCarTypeActivity2::class.java.name, next.component!!.className)
        assertEquals(6, next.getIntExtra("fromSource", 0))
        assertEquals(arrayListOf(1), next.getIntegerArrayListExtra("register_type"))
    }

    @Test
    fun cancellingTheLoadingDialog_opensNoScreen() {
        OldAppSession.signIn(server, app)
        System.setProperty("stub.location", "22.54,113.95")
        val page = Robolectric.buildActivity(KAdvertisementDialogActivity::class.java).setup().get()
        val asked = server.log().count { "/oreo/rs/register/type/v3" in it }
        page.getLocationAndRequestRegisterType()
        ShadowDialog.getLatestDialog().cancel()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (server.log().count { "/oreo/rs/register/type/v3" in it } > asked) return@repeat
            Thread.sleep(20)
        }
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun signedOutUser_isAskedToSignInAgain() {
        SpUtils.put(app, "session_key", "")
        val page = lookUp()
        assertNull(shadowOf(page).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
