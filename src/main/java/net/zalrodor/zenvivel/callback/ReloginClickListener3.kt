/*
 * Confirm-button handler for OilGunCallback's 666 dialog: it reports the click to VdsAgent, then
 * clears the session and opens login using the owner's context.
 */
package net.zalrodor.zenvivel.callback

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.net.EventReporter

internal class ReloginClickListener3(private val owner: OilGunCallback) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        EventReporter.clearSessionAndLogin(owner.context)
    }
}
