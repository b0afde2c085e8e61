/*
 * Hides the flash_img view in MyFragment's root view once the animation it listens to ends. GONE
 * also removes the image from the layout, rather than only making it invisible.
 */
package net.zalrodor.zenvivel.kfragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import net.zalrodor.zenvivel.R

class FlashImageAnimationListener(private val fragment: MyFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        val imageView = fragment.rootView.findViewById<ImageView>(R.id.flash_img)

        imageView.visibility = View.GONE
    }
}
