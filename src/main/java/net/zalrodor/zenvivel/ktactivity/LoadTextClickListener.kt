/*
 * Click handler that records the click with VdsAgent and passes the url fixed at construction to
 * KLoadActivity's callRegisterDevice, so each instance serves one url.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class LoadTextClickListener(private val activity: KLoadActivity, private val url: String) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        KLoadActivity.callRegisterDevice(activity, url)
    }
}
