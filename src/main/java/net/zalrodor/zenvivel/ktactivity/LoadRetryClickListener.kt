/*
 * Click handler for the retry button: it reports the click to the VdsAgent tracker, then calls
 * navigateToSplash on the activity with an empty string.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class LoadRetryClickListener(val activity: KLoadActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.navigateToSplash("")
    }
}
