/*
 * Connects the list view's load-more event to the activity, so each request for more runs
 * loadOrders.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.myview.LoadMoreListView

internal class OrderHistoryLoadMoreListener(private val activity: OrderHistoryActivity):LoadMoreListView.OnLoadMoreListener{
    override fun onLoadMore() {
        activity.loadOrders()
    }


}
