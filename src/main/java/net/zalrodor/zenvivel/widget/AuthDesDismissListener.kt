/*
 * Button listener for AuthDesDialog that passes the click to VdsAgent and then dismisses the
 * dialog.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class AuthDesDismissListener(private val dialog: AuthDesDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
