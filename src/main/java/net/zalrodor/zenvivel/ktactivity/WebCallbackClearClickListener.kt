/*
 * On a tap, closes the web screen's picture dialog and answers both pending upload callbacks with
 * null.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class WebCallbackClearClickListener(private val activity: KWebActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.picDialog?.dismiss()
        // A null reply ends the pending file choice. Clearing the fields keeps a callback from
        // being answered twice.
        activity.uploadCallbackArray?.onReceiveValue(null)
        activity.uploadCallbackArray = null
        activity.uploadCallback?.onReceiveValue(null)
        activity.uploadCallback = null
    }

}
