/*
 * On click, reads the user id from the activity's device preferences, shows it in the show_text
 * view, copies the same string to the clipboard and confirms with a long toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.AppPreferences

internal class CopyTextClickListener(private val activity: DevActivity, private val clipboard: ClipboardManager) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val preferences: AppPreferences? = DevActivity.getDeviceHelper(activity)
        val userId = preferences?.userId
        val text = activity.findViewById(R.id.show_text) as TextView
        // If the preferences or their userId is null, toString yields the text "null", which is
        // then both shown and copied.
        text.text = userId.toString()
        val clip = ClipData.newPlainText("text", userId.toString())
        clipboard.primaryClip = clip
        val toast = Toast.makeText(activity, "已复制", Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }
}
