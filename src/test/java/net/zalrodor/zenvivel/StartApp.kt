package net.zalrodor.zenvivel

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ogaclejapan.smarttablayout.SmartTabLayout

import fenlera.home.module.dialog.HomeLauncherDialog
import fenlera.home.module.launcher.LauncherActivity
import fenlera.home.module.ui.HomeMainActivity

import java.io.File

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import stubs.server.http.HttpStandIn
import stubs.server.ice.IceStandIn

/**
 * The README's start command (`mvn test -Dtest=StartApp`, left out of the test run): starts the stand-in servers,
 * then the app from its manifest the way a user does — launcher, consent, guide, home and each of its tabs —
 * printing what each screen shows and drawing it to target/start/NN-name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    private val out = File(System.getProperty("build.dir") ?: "target", "start").apply { mkdirs() }
    private var shot = 0

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    /** Prints the screen's visible texts and draws its window to a PNG. */
    private fun show(name: String, activity: Activity, root: View = activity.window.decorView) {
        idle()
        val shown = ArrayList<String>()
        texts(root, shown)
        println("== ${activity.javaClass.simpleName} ($name): ${shown.distinct().joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   drawn to $file")
    }

    companion object {
        private lateinit var http: HttpStandIn
        private lateinit var ice: IceStandIn

        /** The servers start before the Application, which reads the setting that points it at them. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            http = HttpStandIn.start(0)
            ice = IceStandIn.start(java.nio.file.Paths.get("stubs/server/data/ice-seed.json"), 0, 0)
            ice.pointClientsHere()
            System.setProperty("net.zalrodor.zenvivel.server", "http://127.0.0.1:${http.port()}")
            // a device that lets the app locate it, at a fixed point of the location stand-in's setting
            System.setProperty("stub.location", "22.5431,114.0579")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            ice.stop()
            http.stop()
        }
    }

    @Test
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        run {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            val consent = launcher.supportFragmentManager.findFragmentByTag("launcher_dialog") as HomeLauncherDialog
            idle()
            show("consent", launcher, consent.dialog!!.window!!.decorView)
            consent.binding.btnEPlusOpen.performClick()
            show("guide", launcher)
            launcher.binding.jumpToHome.performClick()
            idle()

            val home = Robolectric.buildActivity(HomeMainActivity::class.java, shadowOf(launcher).nextStartedActivity)
                .setup().get()
            show("home", home)
            // the new user's overlay guide: each tap shows its next picture, the last one leaves the station list
            val root = home.findViewById<ViewGroup>(fenlera.home.module.R.id.root_view)
            repeat(3) {
                if (root.childCount > 0) root.getChildAt(root.childCount - 1).performClick()
                idle()
            }
            show("home-stations", home)
            val tabs = home.findViewById<SmartTabLayout>(fenlera.home.module.R.id.tab_layout)
            for (i in 1 until 3) {
                tabs.getTabAt(i)!!.performClick()
                idle()
                val gate = shadowOf(home.application).nextStartedActivity
                if (gate == null) {
                    show("tab$i", home)
                } else {
                    show("tab$i-login", Robolectric.buildActivity(Class.forName(gate.component!!.className)
                        .asSubclass(Activity::class.java), gate).setup().get())
                }
            }
        }
    }
}
