package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OnlineCarDismissListener2(val activity: KOnlineCarTwoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A null selectPicDialog is skipped, and the camera still opens.
        activity.selectPicDialog?.dismiss()

        activity.openCamera()

    }

}
