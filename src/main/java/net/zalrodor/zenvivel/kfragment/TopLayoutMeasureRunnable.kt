package net.zalrodor.zenvivel.kfragment

import android.widget.LinearLayout
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.OptionItem

internal class TopLayoutMeasureRunnable(private val fragment: StationFragment2) : Runnable {
    override fun run() {
        // measuredHeight is zero until the layout has been measured, so this must run after a
        // measure pass.
        val topLayout: LinearLayout = fragment.rootView.findViewById(R.id.ll_home_top)
        fragment.topBarHeight = topLayout.measuredHeight
        // The height is stored before the event is posted and updateTopBar(0, 0) is called.
        EventBus.getDefault().post(OptionItem("appBarHeight", fragment.topBarHeight))
        fragment.updateTopBar(0, 0)
    }
}
