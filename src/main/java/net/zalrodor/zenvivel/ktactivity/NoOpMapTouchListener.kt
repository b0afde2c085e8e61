/*
 * Single shared Baidu map touch listener that ignores every touch event.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.MotionEvent
import com.baidu.mapapi.map.BaiduMap

object NoOpMapTouchListener : BaiduMap.OnMapTouchListener {

    override fun onTouch(motionEvent: MotionEvent?) {
        // 空实现
    }
}
