/*
 * Click listener on a KPrivateCarTwoActivity dialog. It closes the dialog and calls
 * submitAuthRequest with a one-entry parameter map.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FastAuditClickListener internal constructor(private val activity: KPrivateCarTwoActivity, private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog?.dismiss()
        // A new map is built on each click, so no entries carry over between submits.
        val paramMap = HashMap<String, String>()
        // Closes the dialog, then submits the identity with fastAuditFlag "0" and scenario 0.
        paramMap.put("fastAuditFlag", "0")
        activity.submitAuthRequest(paramMap, 0)
    }
}
