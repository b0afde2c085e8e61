package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CloseClickListener2(private val activity: KWebActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // This closes the activity outright instead of going back through KWebActivity.handleBack.
        activity.finish()
    }
}
