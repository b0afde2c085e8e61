/*
 * On click, reports the click to VdsAgent, then starts a RegisterTypeTask for the activity with
 * code 5 when fromSource is "1" and code 2 otherwise, both passing true.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.registertype.RegisterTypeTask

class YiDialogButtonListener(private val activity: KInputPriceActivity) :View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        if (activity.fromSource == "1"){
            RegisterTypeTask(activity, 5, true).start()
        }else{
            RegisterTypeTask(activity, 2,true).start()
        }
    }
}
