/*
 * Click handler that closes KPrivateCarActivity by calling finish on it after logging the click
 * through VdsAgent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class FinishClickListener2(
    private val activity: KPrivateCarActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
