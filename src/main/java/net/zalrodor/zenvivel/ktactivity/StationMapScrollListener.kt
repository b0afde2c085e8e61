/*
 * Reshapes the station map screen from the scroll view's new y on every scroll. It sets how far
 * the scroll view stays clickable and hides the base info once scrolled. It fades in the bg
 * background and slides the top panel around scrollThreshold. It shows the top station name once
 * the bottom panel reaches the top, and sets scrollOffset between 0 and 8dp.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.PenetrateScrollView
import net.zalrodor.zenvivel.utils.DensityUtils

internal class StationMapScrollListener internal constructor(private val activity: KStationMapModeActivity) : PenetrateScrollView.ScrollViewListener {
    override fun onScrolled(view: PenetrateScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        Logger.d("y=====:$y")
        Logger.d("setScrollViewListener==bottomPanle.getY():" + activity!!.findViewById<RelativeLayout>(R.id.bottomPanle).y)
        // The clickable height is the bottom panel's y minus the scroll; for example, a panel y of
        // 900 and a scroll of 300 give 600.
        view!!.setCanClickView((activity!!.findViewById<RelativeLayout>(R.id.bottomPanle).y - y).toInt())
        if (y > 0) {
            activity!!.findViewById<LinearLayout>(R.id.stationBaseInfoContainer)
                    .visibility = View.GONE
        } else {
            activity!!.findViewById<LinearLayout>(R.id.stationBaseInfoContainer)
                    .visibility = View.VISIBLE
        }
        var alpha = 0
        // Alpha rises by one per pixel past the threshold and stops at 150. For example, with a
        // threshold of 200, y 280 gives 80 and y 400 gives 150. At or below the threshold the
        // alpha is left as it was.
        if (y > activity!!.scrollThreshold) {
            alpha = y - activity!!.scrollThreshold
            if (y - activity!!.scrollThreshold > 150) {
                alpha = 150
            }
            Logger.d("设置透明度$alpha")
            val background = activity!!.findViewById<View>(R.id.bg).background
            background.alpha = alpha
        }
        if (activity!!.findViewById<RelativeLayout>(R.id.bottomPanle).top - y <= 0) {
            activity!!.findViewById<LinearLayout>(R.id.topStationName).visibility = View.VISIBLE
        } else {
            activity!!.findViewById<LinearLayout>(R.id.topStationName).visibility = View.GONE
        }
        // Below 100 pixels the background is reset to fully transparent, overriding any alpha set
        // above.
        if (y < 100) {
            Logger.d("设置透明度$alpha")
            val viewBg = activity!!.findViewById<View>(R.id.bg).background
            viewBg.alpha = 0
        }
        var originTopPanelHeight = activity!!.findViewById<LinearLayout>(R.id.topPanel).height
        // The visibility flag lets each slide start only once per crossing. At exactly
        // scrollThreshold, neither animation runs.
        if (y > activity!!.scrollThreshold && activity!!.isTopPanelVisible()) {
            activity!!.findViewById<LinearLayout>(R.id.topPanel).animate().translationY(-(originTopPanelHeight + 10).toFloat()).setDuration(150).start()//添加10像素误差
            activity!!.setTopPanelVisible(false)
        }
        if (y < activity!!.scrollThreshold && !activity!!.isTopPanelVisible()) {
            activity!!.findViewById<LinearLayout>(R.id.topPanel).animate().translationY(0f).setDuration(150).start()
            activity!!.setTopPanelVisible(true)
        }
        //根据当前滚动高度，设置偏移
        val maxOffset = DensityUtils.dpToPx(activity, 8f)
        val threshold = 100//规定滚动距离，超过100，显示最大偏移，否则按比例计算
        if (y >= threshold) {
            activity?.scrollOffset = maxOffset
        } else if (y > 0) {
            // This is a linear ramp with rounding. For example, with maxOffset 24 px and y 50,
            // 24*50/100 + 0.5 = 12.5, which truncates to 12.
            activity?.scrollOffset = (maxOffset * y.toFloat() / threshold + 0.5).toInt()
        } else {
            activity!!.scrollOffset = 0
        }
    }

}
