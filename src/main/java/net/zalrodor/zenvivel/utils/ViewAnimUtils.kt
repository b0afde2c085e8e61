/*
 * Animation helpers for views. animateText runs a 1500 ms ValueAnimator that uses a PriceEvaluator
 * built from before and after, with the TextView as the animator's only value, and then pins the
 * final text. The two slide helpers move a view vertically by its own height over 100 ms.
 */
package net.zalrodor.zenvivel.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

object ViewAnimUtils {
    /**
     * 给Text加动画
     *
     * @param tv     TextView
     * @param before 前一个值
     * @param after  最终值
     */
    fun animateText(tv: TextView, before: Any?, after: Any?) {
        val anim = ValueAnimator.ofObject(
            PriceEvaluator(
                before, after
            ), tv
        )
        //设置时间
        anim.duration = 1500
        //开始动画
        anim.start()
        // The listener is attached after start(), but it only reacts to the end, which comes 1500
        // ms later. It then sets the text to after, whatever the evaluator last showed.
        anim.addListener(TextAnimEndListener(tv, after))
    }

    fun slideInFromBottom(view: View) {
        // The Y offset goes from 1.0 to 0 of the view's own height, so a view 200 px tall starts
        // 200 px lower and rises into place.
        val translateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        translateAnimation.duration = 100
        view.startAnimation(translateAnimation)
    }

    fun slideOutToBottom(view: View) {
        // The view moves down by its full height. Without fillAfter it jumps back once the 100 ms
        // end, unless the caller hides it.
        val translateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
        translateAnimation.duration = 100
        view.startAnimation(translateAnimation)
    }

}
