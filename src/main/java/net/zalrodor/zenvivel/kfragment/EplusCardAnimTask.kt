/*
 * Hides a placeholder view and bounces the card view up to y = 0, then starts the fragment's
 * flash-image animation with the card container's measured width.
 */
package net.zalrodor.zenvivel.kfragment

import android.os.Handler
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R

internal class EplusCardAnimTask(private val fragment: MyFragment) : Runnable {
    override fun run() {
        val mEplusCardRl = fragment.rootView.findViewById<RelativeLayout>(R.id.eplus_card_rl)
        val height2 = mEplusCardRl.measuredWidth
        val mEplusTempView = fragment.rootView.findViewById<View>(R.id.eplus_temp_view)
        mEplusTempView.visibility = View.GONE
        val mEplusCard= fragment.rootView.findViewById<RelativeLayout>(R.id.eplus_card)
        val animator = mEplusCard.animate().setInterpolator(BounceInterpolator()).setDuration(500).y(0.toFloat())
        animator.startDelay = 400
        // A 400 ms delay plus a 500 ms bounce ends at 900 ms, so the flash starts 200 ms after the
        // card settles.
        Handler().postDelayed(Runnable { fragment.animateFlashImage(height2) }, 1100)
    }
}
