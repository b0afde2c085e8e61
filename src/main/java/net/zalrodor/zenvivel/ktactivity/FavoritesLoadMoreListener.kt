package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.myview.LoadMoreListView

internal class FavoritesLoadMoreListener(private val activity: KFavoritesListActivity) : LoadMoreListView.OnLoadMoreListener {
    /**
     * Called by the list when it needs more rows; loadData always gets false here.
     */
    override fun onLoadMore() {
        KFavoritesListActivity.getPresenter(activity).loadData(activity, false)
    }

}
