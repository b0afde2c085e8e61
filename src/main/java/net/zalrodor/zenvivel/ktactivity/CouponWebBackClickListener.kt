/*
 * Handles a back tap in MyCouponWebActivity: the web view my_present_webview steps back through
 * its history while it can, and the activity finishes only once no earlier page remains.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.webkit.WebView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class CouponWebBackClickListener(private val activity: MyCouponWebActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (activity.findViewById<WebView>(R.id.my_present_webview).canGoBack()) {
            activity.findViewById<WebView>(R.id.my_present_webview).goBack()
        } else {
            activity.finish()
        }
    }
}
