package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Each click is reported to VdsAgent, then handled by KOnlineCarTwoActivity.onClick.
 */
class OnlineCarClickListener(private val onlineCarActivity: KOnlineCarTwoActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        onlineCarActivity.onClick(view)
    }
}
