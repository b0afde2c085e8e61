/*
 * On every global layout pass, delegates to KPayEvaluateActivity.adjustForKeyboardFor with the
 * stored activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.ViewTreeObserver

internal class PayEvaluateLayoutListener(private val activity: KPayEvaluateActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        KPayEvaluateActivity.adjustForKeyboardFor(activity)
    }
}
