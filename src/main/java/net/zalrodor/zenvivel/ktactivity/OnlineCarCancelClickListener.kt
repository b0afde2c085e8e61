/*
 * Click handler that reports the click to the VdsAgent tracker and then dismisses the activity's
 * selectPicDialog if one exists. When there is no dialog, the click is only tracked.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OnlineCarCancelClickListener(val activity: KOnlineCarTwoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this,v)
        if(activity.selectPicDialog!=null){
            activity.selectPicDialog!!.dismiss()
        }
    }
}
