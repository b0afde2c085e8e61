/*
 * When the watched animation ends, it logs a fixed message and sets the TextView to
 * value.toString(). A null value therefore shows as the text "null".
 */
package net.zalrodor.zenvivel.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.widget.TextView

class TextAnimEndListener(private val textView: TextView, private val value: Any?) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        Log.e("TAG", "动画结束")
        textView.text = value.toString()
    }

}
