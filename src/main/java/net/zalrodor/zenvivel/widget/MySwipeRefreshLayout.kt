/*
 * SmartRefreshLayout that swallows every touch while mState is Refreshing. dispatchTouchEvent then
 * returns true without calling super, so neither the layout nor its children receive touches until
 * refreshing ends.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class MySwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SmartRefreshLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //刷新中消费所有触摸事件
        return if (mState == RefreshState.Refreshing) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }
}
