/*
 * Runs after a page of order history arrives and reaches the activity through the response
 * handler. It decides whether the list may load more, hides the loading layout and advances the
 * page counter.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.LoadMoreListView

class OrderHistoryRefreshTask(private val holder: OrderHistoryResponseHandler) : Runnable {

    override fun run() {
        // On page 1, if every row already fits on screen there is nothing more to load; otherwise
        // load-more stays on and the adapter redraws.
        if (holder.activity.pageNo == 1 &&
            holder.activity.findViewById<LoadMoreListView>(R.id.order_history_list_view).isContentFits()) {
            holder.activity.findViewById<LoadMoreListView>(R.id.order_history_list_view).setHasMore(false)
        } else {
            holder.activity.findViewById<LoadMoreListView>(R.id.order_history_list_view).setHasMore(true)
            holder.activity.adapter?.notifyDataSetChanged()
        }
        holder.activity.findViewById<RelativeLayout>(R.id.rl_load_layout).visibility = View.GONE
        // Raised on each run, so the next request asks for the following page, e.g. 1 becomes 2.
        holder.activity.pageNo = holder.activity.pageNo + 1
    }
}
