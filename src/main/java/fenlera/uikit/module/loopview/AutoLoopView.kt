/*
 * Sets up a RecyclerView as an auto-paging carousel. auto() installs the adapter and an
 * OveringLayoutManager, then calls start(). start() snaps scrolling to single pages and launches
 * the lifecycle-bound loop from loopWithDelay.
 */
package fenlera.uikit.module.loopview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import w8.PageChangeListener

/**
 * 自动轮播支持者
 */
open class AutoLoopView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)
    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle)

    fun <VH : ViewHolder> auto(
        owner: LifecycleOwner,
        space: Float = 1f,
        offset: Float = 0f,
        orientation: Int = HORIZONTAL,
        delay: Long = 3000L,
        infinite: Int = 0,
        adapter: Adapter<VH>,
        listener: PageChangeListener? = null,
    ) {

        this.setAdapter(adapter)

        // The page offset and optional listener are configured before the manager is attached.
        // loopWithDelay later reads this manager and only loops if it is a LoopBanner.
        val layoutManager = OveringLayoutManager(space, orientation, infinite)
        layoutManager.setPageOffset(offset)
        if (listener != null) {
            layoutManager.setOnPageChangeListener(listener)
        }
        this.setLayoutManager(layoutManager)

        // start loop
        this.start(owner, delay)
    }

    /**
     * @param owner [LifecycleOwner]
     * @param delay interval time of loop paging.
     */
    fun start(owner: LifecycleOwner, delay: Long = 3000L) {

        // Each call to start() adds another listener and snap attachment, so it is meant to be
        // called once per view.
        addOnScrollListener(CenterScrollListener())

        val snap = PagerSnapHelper()
        snap.attachToRecyclerView(this)

        // The returned Job is dropped, so the loop ends only when the owner's lifecycle scope is
        // cancelled.
        loopWithDelay(owner, delay)
    }

}
