/*
 * Cycles three dot views as a loading indicator, turning exactly one of them white and the other
 * two grey on each frame, driven by reposting itself on a Handler while its dialog is showing.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.os.Handler
import android.view.View

import net.zalrodor.zenvivel.R

class DotsAnimator internal constructor(private val dialog: Dialog, private val handler: Handler, private val circle1: View, private val circle2: View, private val circle3: View) : Runnable {
    private var step = 0

    fun advanceFrame() {
        // The step counter is incremented before the modulo, so the first frame lights circle2
        // (step 1, 1 % 3 = 1), the second lights circle3, and the third lights circle1 (3 % 3 =
        // 0).
        step++
        when (step % 3) {
            0 -> {
                circle1.setBackgroundResource(R.drawable.shape_white_circle)
                circle2.setBackgroundResource(R.drawable.shape_grey_circle)
                circle3.setBackgroundResource(R.drawable.shape_grey_circle)
            }
            1 -> {
                circle1.setBackgroundResource(R.drawable.shape_grey_circle)
                circle2.setBackgroundResource(R.drawable.shape_white_circle)
                circle3.setBackgroundResource(R.drawable.shape_grey_circle)
            }
            2 -> {
                circle1.setBackgroundResource(R.drawable.shape_grey_circle)
                circle2.setBackgroundResource(R.drawable.shape_grey_circle)
                circle3.setBackgroundResource(R.drawable.shape_white_circle)
            }
        }
    }


    /**
     * Reposts itself every 300 ms while the dialog is showing, and stops posting once
     * isShowing is false.
     */
    override fun run() {
        // The frame is advanced before the isShowing check, so one final frame is drawn even after
        // the dialog has closed.
        advanceFrame()
        if (!dialog.isShowing) {
            handler.removeCallbacks(this)
        } else {
            handler.postDelayed(this, 300)
        }
    }

}
