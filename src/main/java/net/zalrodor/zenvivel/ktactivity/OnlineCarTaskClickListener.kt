package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OnlineCarTaskClickListener internal constructor(private val activity: KOnlineCarActivity, private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
            VdsAgent.onClick(this, view)
            dialog!!.dismiss()
            val task: KOnlineCarActivity.UploadAuthTask = activity.UploadAuthTask()
            // drivingLicensePath must be non-null here or this throws before the task starts. A
            // fresh task is created for each click.
            task.execute(activity.drivingLicensePath!!)
        }
}
