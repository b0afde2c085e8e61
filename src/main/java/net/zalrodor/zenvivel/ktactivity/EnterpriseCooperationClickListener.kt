/*
 * Click handler that records each click with VdsAgent and then calls submitIdentity on the
 * KEnterpriseCooperationActivity it was built with.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class EnterpriseCooperationClickListener(private val activity: KEnterpriseCooperationActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.submitIdentity()
    }
}
