/*
 * Handles the confirm tap on the submit-success screen. A fromSource other than -1 just closes the
 * screen. Otherwise it brings up the main activity, clearing screens above it, posts a
 * "refresh_list" option event on the default EventBus, and closes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.myview.OptionItem

internal class SubmitSuccessClickListener(val activity: SubmitSuccessActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (activity.fromSource != -1){
            activity.finish()
            return
        }
        val intent = Intent()
        intent.setClass(activity, KMainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        EventBus.getDefault().post(OptionItem("refresh_list"))
        activity.finish()
    }

}
