/*
 * Closes a ServiceDesDialog when the view is tapped, first handing the click and this listener to
 * VdsAgent.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissClickListener(private val dialog: ServiceDesDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this,view)
        dialog.dismiss()
    }
}
