/*
 * Handles a retry click in KWebActivity. With no network it shows a short failure toast and stops.
 * Otherwise it reloads the web_view and schedules HideFailViewRunnable to run half a second later.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.view.View
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.widget.ProgressWebview2

internal class ResetClickListener(val activity: KWebActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (!NetworkUtils.checkNetworkAvailable(activity, false, "")) {
            val toast = Toast.makeText(activity, "网络连接失败，请检查后重试", Toast.LENGTH_SHORT)
            toast.show()
            // The toast is reported to VdsAgent only after it has been shown.
            VdsAgent.showToast(toast)
            return

        }
        activity.findViewById<ProgressWebview2>(R.id.web_view).reload()
        // Handler() binds to the current thread's looper, so HideFailViewRunnable runs on this
        // same thread 500 ms after reload is requested.
        Handler().postDelayed(HideFailViewRunnable(this), 500)
    }
}
