/*
 * Click handler for a ConfirmDialog2 shown by KEvaluateActivity: it asks the activity to request
 * location permission first and dismisses the dialog afterwards.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.ConfirmDialog2

class EvaluateConfirmClickListener(
    private val activity: KEvaluateActivity,
    private val dialog: ConfirmDialog2
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.requestLocationPermission()
        dialog.dismiss()
    }
}
