/*
 * Shows the station map's bottom panel. It has the activity measure its base heights and logs the
 * panel's y, then makes the scroll view and close button visible. It limits the scroll view's
 * clickable region to the screen height minus the top and bottom heights, then plays the
 * activity's show animation. Every findViewById result is forced with !!, so all three views must
 * exist in the layout.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.PenetrateScrollView

class ShowBottomPanelRunnable(val activity: KStationMapModeActivity) : Runnable {
    override fun run() {
        //这里开始展示bottomPanle
        activity.measureBaseHeight() //用于测量view的布局
        Logger.d("测量基础高度完成")
        Logger.d("setScrollViewListener==bottomPanle.getY():" + activity.findViewById<RelativeLayout>(R.id.bottomPanle)!!.y)

        Logger.d("测量基础高度完成")
                activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.visibility = View.VISIBLE // 设置为可见
                activity.findViewById<ImageView>(R.id.closeBottomBtn)!!.visibility = View.VISIBLE // 设置为可见
                // 设置 scrollView可以点击的区域
                activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.setCanClickView(activity.screenHeight - activity.topHeight - activity.bottomHeight)
                // The clickable height set just above is screenHeight − topHeight − bottomHeight,
                // e.g. 1920 − 200 − 600 = 1120.
                activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.startAnimation(activity.showAnimation)
    }
}
