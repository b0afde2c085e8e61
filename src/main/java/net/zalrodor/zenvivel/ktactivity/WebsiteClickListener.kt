/*
 * Opens the website from the about screen: every click is reported as an event first, and the
 * ACTION_VIEW intent starts only if NetworkUtils.checkNetworkAvailable returns true for the
 * activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.NetworkUtils

class WebsiteClickListener(private val activity: KotlinAboutActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        EventReporter.getInstance().sendClickEvent("SETTING_ABOUT_WEB_CLICK")
        if (NetworkUtils.checkNetworkAvailable(activity, true, null)) {
            // 点击事件
            val uri = Uri.parse("http://www.fuel-site.example")
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
