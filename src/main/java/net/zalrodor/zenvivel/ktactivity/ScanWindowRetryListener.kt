/*
 * Click handler that passes the click to VdsAgent and calls toggleHelp on the KScanWindowActivity;
 * the clicked view is not otherwise used.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ScanWindowRetryListener(
    private val activity: KScanWindowActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.toggleHelp()
    }
}
