/*
 * A shared dialog button listener whose only action is reporting the click to the analytics agent.
 * It does nothing else with the dialog.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

object DismissClickListener : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        VdsAgent.onClick(this, dialog, which)
    }
}
