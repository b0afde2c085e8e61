package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * This delegates to KWebActivity.handleBack instead of finishing the activity, unlike
 * CloseClickListener2.
 */
class BackClickListener(private val activity: KWebActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.handleBack()
    }
}
