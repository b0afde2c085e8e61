/*
 * Turns AppBarLayout offset callbacks into two subclass hooks: every offset is forwarded raw,
 * while the state hook fires only when the bar moves into fully expanded, fully collapsed or
 * in-between, tracked in mCurrentState.
 */
package fenlera.index.module.call

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * describe :  监听Collpsing中 AppbarLayout的 状态变化
 */
abstract class AppBarStateChangedListener : AppBarLayout.OnOffsetChangedListener {

  enum class State {
    EXPANDED,
    COLLAPSED,
    IDLE
  }

  /**
   * Starts as IDLE, so a first offset in the middle range fires no state callback.
   */
  private var mCurrentState: State = State.IDLE
  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    onStateChanged(appBarLayout, verticalOffset)
    mCurrentState = when {
      verticalOffset == 0 -> {
        if (mCurrentState != State.EXPANDED) {
          onStateChanged(appBarLayout, State.EXPANDED)
        }
        State.EXPANDED
      }
      // Offsets run from zero down to negative values, so abs measures scroll distance; with a
      // range of 300, an offset of -300 counts as collapsed.
      abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
        if (mCurrentState != State.COLLAPSED) {
          onStateChanged(appBarLayout, State.COLLAPSED)
        }
        State.COLLAPSED
      }
      else -> {
        if (mCurrentState != State.IDLE) {
          onStateChanged(appBarLayout, State.IDLE)
        }
        State.IDLE
      }
    }
  }

  abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
  abstract fun onStateChanged(appBarLayout: AppBarLayout?, verticalOffset: Int)
}
