/*
 * Shows a new WxDialog built on the KotlinAboutActivity each time the bound view is clicked,
 * handing the click and then the shown dialog to VdsAgent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.WxDialog

class AboutDialogClickListener(private val activity: KotlinAboutActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val dialog: Dialog = WxDialog(activity)
        dialog.show()
        VdsAgent.showDialog(dialog)
    }
}
