package net.zalrodor.zenvivel.ktactivity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.DensityUtils

/**
 * Toggles the soft keyboard, then scrolls KPayEvaluateActivity so the comment box sits 12dp below
 * the top.
 */
class ScrollToCommentRunnable(private val activity: KPayEvaluateActivity, private val editTop: Int) : Runnable {
    override fun run() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        activity.findViewById<ScrollView>(R.id.scrollview).smoothScrollTo(0, editTop - DensityUtils.dp2px(activity, 12f))
    }
}
