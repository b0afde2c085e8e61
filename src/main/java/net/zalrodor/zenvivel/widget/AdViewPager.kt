/*
 * Lays out child views side by side, each as wide as this container, and moves between them by
 * animating the horizontal scroll with a Scroller. setPosition starts that animation, and
 * computeScroll advances it on each frame until the scroller finishes. setImages replaces the
 * stored image list, which setPosition uses as the upper bound for indexes, and then posts a
 * loading task. findCachedView keeps view lookups in a map until clearViewCache empties it.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Scroller

import java.util.ArrayList
import java.util.HashMap

class AdViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    internal val images = ArrayList<String>()
    private val scroller: Scroller = Scroller(context)
    private var viewCache: HashMap<Int, View?>? = null

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidate()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            // Child i spans x from width*i to width*(i+1), so in a 1080 px wide pager child 2 sits
            // at 2160..3240.
            getChildAt(index).layout(width * index, 0, width * (index + 1), b - t)
        }
    }

    /**
     * param index 在第几个位置
     */
    fun setPosition(index: Int) {
        if (index > images.size - 1) return
        // dx is the distance from the current scroll to index*width; for example, scrollX 1080,
        // width 1080 and index 2 give dx 1080, and the scroll ends at 2160.
        scroller.startScroll(scrollX, 0, -(scrollX - index * width), 0)
        invalidate()
    }

    fun setImages(context: Context, images: ArrayList<String>) {
        this.images.clear()
        this.images.addAll(images)
        post(net.zalrodor.zenvivel.widget.AdImageLoadTask(this, context))
    }

    inner class AdImageLoadTask(val context: Context) : Runnable {

        override fun run() {
        }

    }

    /**
     * 查找view, 并缓存view引用
     *
     * @param viewId 资源id
     * @return view
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // A null lookup result is stored too, but get returns null for it, so the next call
        // searches the hierarchy again.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }

    /**
     * 清除所有已缓存的View
     */
    fun clearViewCache() {
        viewCache?.clear()
    }
}
