/*
 * Click handler that expands or collapses the label list on KStationDetailActivity2:
 * displayedLabels is rebuilt from cachedLabels, the adapter is notified, and the shared expanded
 * flag is flipped.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.internal.Ref
import net.zalrodor.zenvivel.R

class StationArrowToggleClickListener(
    private val activity: KStationDetailActivity2,
    private val expanded: Ref.BooleanRef
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.displayedLabels.clear()
        if (!expanded.element) {
            activity.displayedLabels.addAll(activity.cachedLabels)
            activity.findViewById<ImageView>(R.id.icon_arrow_img)
                .setImageResource(R.drawable.icon_arrow_up)
        } else {
            activity.findViewById<ImageView>(R.id.icon_arrow_img)
                .setImageResource(R.drawable.icon_arrow_down)
            // The collapsed view keeps only the first two cached labels, so cachedLabels with
            // fewer than two entries throws here.
            activity.displayedLabels.add(activity.cachedLabels[0])
            activity.displayedLabels.add(activity.cachedLabels[1])
        }
        activity.activityAdapter?.notifyDataSetChanged()
        // expanded is a Ref shared with whoever created this listener, so the flip is seen outside
        // it too.
        expanded.element = !expanded.element
        activity.refreshCollectIcon(30)
    }
}
