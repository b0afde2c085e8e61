/*
 * Click listener that reports the click to the GrowingIO VdsAgent and then dismisses the
 * SelectOilTypeDialog it was given.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissClickListener3 (private val dialog: SelectOilTypeDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
