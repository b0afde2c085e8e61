/*
 * Drives auto paging. loopWithDelay launches a lifecycle-bound coroutine, and
 * smoothScrollToPositionAsLoopView waits, advances one page, and calls itself again with the same
 * interval.
 */
package fenlera.uikit.module.loopview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import w8.LoopBanner

/**
 * 递归执行
 * */
fun RecyclerView.loopWithDelay(owner: LifecycleOwner, delay: Long = 3000L): Job? =
    (layoutManager as? LoopBanner)?.let {
        // launchWhenResumed suspends the block while the owner is below RESUMED. loopWithDelay
        // returns null when the layout manager is not a LoopBanner.
        owner.lifecycleScope.launchWhenResumed {
            smoothScrollToPositionAsLoopView(this@loopWithDelay, owner, it, delay)
        }
    }

/**
 * 滚动到下一个位置
 * */
suspend fun smoothScrollToPositionAsLoopView(
    view: RecyclerView,
    owner: LifecycleOwner,
    banner: LoopBanner,
    delay: Long = 3000L,
) {
    delay(delay)
    val size = banner.itemCount
    // A page step is skipped while a drag or settling scroll is in progress.
    val idle: Boolean = view.scrollState == RecyclerView.SCROLL_STATE_IDLE
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        if (size != 0 && idle) {
            // The target wraps to the first item: with size 5 and currentPosition 4, it becomes 5
            // % 5 = 0.
            val normalScroll = banner.currentPosition + 1
            view.smoothScrollToPosition(normalScroll % size)
        }
    } else {
        // When the owner is not resumed, an extra interval passes before the next check.
        delay(delay)
    }
    // keep looping with the same interval
    smoothScrollToPositionAsLoopView(view, owner, banner, delay)
}
