package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.myview.LoadMoreListView

internal class FavoritesLoadMoreListener(private val activity: KFavoritesListActivity) : LoadMoreListView.OnLoadMoreListener {
    /**
     * Called by the list when it needs more rows; loadFavorites always gets false here.
     */
    override fun onLoadMore() {
        activity.favoritesListPresenter.loadFavorites(activity, false)
    }

}
