package fenlera.station.module.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

/**
 * 油站详情头部下拉放大
 *
 * While the app bar is fully expanded, a downward drag over the header scales the zoom view (the
 * header image) from its top edge and moves the action layout down by the same stretch. Releasing
 * springs both back.
 */
class CustomCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var header: View? = null
    private var actionLayout: View? = null
    private var zoomView: View? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var zooming = false
    private var stretch = 0f

    fun bindViews(header: View, actionLayout: View) {
        this.header = header
        this.actionLayout = actionLayout
    }

    fun setmZoomView(view: View) {
        zoomView = view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                zooming = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev.y - downY > touchSlop && canZoom()) {
                    zooming = true
                    downY = ev.y
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (zooming) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> zoom((ev.y - downY).coerceAtLeast(0f) / 2)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    zooming = false
                    springBack()
                }
            }
            return true
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Only with a zoom view bound and the app bar (the child holding the header) fully expanded.
     */
    private fun canZoom(): Boolean {
        if (zoomView == null || header == null) {
            return false
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is AppBarLayout) {
                return child.top >= 0
            }
        }
        return true
    }

    private fun zoom(distance: Float) {
        val view = zoomView ?: return
        if (view.height <= 0) {
            return
        }
        stretch = distance
        val scale = (view.height + distance) / view.height
        view.pivotX = view.width / 2f
        view.pivotY = 0f
        view.scaleX = scale
        view.scaleY = scale
        actionLayout?.translationY = distance
    }

    private fun springBack() {
        ValueAnimator.ofFloat(stretch, 0f).apply {
            duration = 200
            addUpdateListener { zoom(it.animatedValue as Float) }
            start()
        }
    }
}
