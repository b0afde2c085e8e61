/*
 * Opens the URL typed into et_url through ShareUtils.openWebPage, or shows a long toast instead
 * when nothing usable was typed.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.ShareUtils

internal class DevUrlOpenClickListener(private val activity: DevActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val urlEt = activity.findViewById(R.id.et_url) as EditText
        val string = urlEt.text.toString()
        val url = string.trim()
        // Checked after trimming, so input of only spaces, such as "   ", becomes empty and is
        // refused just like blank input.
        if (TextUtils.isEmpty(url)) {
            val toast = Toast.makeText(activity, "先输入吧老铁", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        ShareUtils.openWebPage(activity, url)
    }
}
