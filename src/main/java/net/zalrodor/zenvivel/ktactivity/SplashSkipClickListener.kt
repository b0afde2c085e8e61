/*
 * Skip button on KSplashActivity. It sets skipFlag to 1, starts KMainActivity with adJson under
 * the "splashAd" extra, and finishes the splash screen, so Back does not return to it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * [KSplashActivity] 跳过按钮的点击事件
 */
class SplashSkipClickListener(private val activity: KSplashActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.skipFlag = 1
        val intent = Intent(activity, KMainActivity::class.java)
        intent.putExtra("splashAd", activity.adJson)
        activity.startActivity(intent)
        activity.finish()
    }

}
