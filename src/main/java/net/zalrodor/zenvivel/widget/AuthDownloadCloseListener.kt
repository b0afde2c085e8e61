/*
 * Close-image listener for AuthDownloadDialog that passes the click to VdsAgent and then dismisses
 * the dialog without opening anything.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class AuthDownloadCloseListener(private val dialog: AuthDownloadDialog): View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
