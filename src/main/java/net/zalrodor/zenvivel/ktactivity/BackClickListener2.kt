/*
 * Routes a click to the login activity's back handling, reporting the click to the GrowingIO agent
 * before acting on it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class BackClickListener2(private val activity: KLoginActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.onBackPressed()
    }

}
