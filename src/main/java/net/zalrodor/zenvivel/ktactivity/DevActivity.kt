/*
 * Sets up a developer screen with two buttons: one wired to CopyTextClickListener with the system
 * clipboard, the other to DevUrlOpenClickListener. The AppPreferences instance is created in
 * onCreate and exposed through the companion accessors so those outside listeners can read or
 * replace it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.AppPreferences

class DevActivity : AppCompatActivity() {

    /**
     * Being lateinit, reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceHelper: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev)
        val clipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        deviceHelper = AppPreferences(this)

        findViewById<Button>(R.id.get_user_id).setOnClickListener(CopyTextClickListener(this,clipBoard))
        findViewById<Button>(R.id.open_web_view).setOnClickListener(DevUrlOpenClickListener(this))
    }

    companion object {

        @JvmStatic
        fun getDeviceHelper(activity: DevActivity): AppPreferences {
            return activity.deviceHelper
        }

        @JvmStatic
        fun setDeviceHelper(activity: DevActivity, helper: AppPreferences) {
            activity.deviceHelper = helper
        }
    }
}
