/*
 * Loads the translate animation resource, keeps it on the activity as lightAnimation, attaches a
 * new LightAnimationListener to it and starts it on light_iv.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import net.zalrodor.zenvivel.R

internal class LightAnimationRunnable(private val holder: KEvaluateActivity.LightAnimationListener) : Runnable {

    override fun run() {
        val activity = holder.activity
        val animation = AnimationUtils.loadAnimation(activity, R.anim.translate)
        // The cast throws if the resource does not inflate to a TranslateAnimation.
        activity.lightAnimation = animation as TranslateAnimation
        activity.lightAnimation!!.setAnimationListener(activity.LightAnimationListener())
        (activity.findViewById(R.id.light_iv) as ImageView).startAnimation(activity.lightAnimation)
    }
}
