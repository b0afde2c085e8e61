/*
 * Runs before each frame of KStationDetailActivity2 is drawn, to measure tab positions once layout
 * has set real coordinates. It acts only while the zoom scroll view is at scrollY 0: it removes
 * itself from ll_detail_tab_left's ViewTreeObserver and passes a border to adjustTopMarginStatic.
 * Otherwise it stays registered and tries again on the next pre-draw.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.widget.ZoomScrollView

/**
 * onCreate()时getTop()是0，需要用OnPreDrawListener在计算完后获取。
 */
internal class StationDetailPreDrawListener(private val activity: KStationDetailActivity2) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (activity.findViewById<ZoomScrollView>(R.id.zoom_scroll_view).scrollY == 0) {
            activity.findViewById<LinearLayout>(R.id.ll_detail_tab_left).viewTreeObserver.removeOnPreDrawListener(this)

            val tab_left_ltn = IntArray(2)
            activity.findViewById<LinearLayout>(R.id.ll_detail_tab_left).getLocationOnScreen(tab_left_ltn)
            val tab_ltn = IntArray(2)
            activity.findViewById<LinearLayout>(R.id.ll_detail_tab2).getLocationOnScreen(tab_ltn)

            // The border is ll_detail_tab_left's top minus ll_detail_tab2's top on screen, less
            // 10dp. For example, tops at 900 and 300 px with 10dp equal to 30 px give 570.
            val border = tab_left_ltn[1] - tab_ltn[1] - DensityUtils.dp2px(activity, 10f)
            KStationDetailActivity2.adjustTopMarginStatic(activity, border)
        }
        // Returning true lets the current frame draw in every case, whether or not the margin was
        // adjusted.
        return true
    }
}
