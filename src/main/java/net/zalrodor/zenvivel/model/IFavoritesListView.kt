/*
 * Callbacks for the favourites screen: a page of stations with a flag saying whether more pages
 * exist, and the position of a cancelled entry.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 收藏站点（View）
 */
interface IFavoritesListView : JsBridgeCallback {
    fun onResponseFavoritesList(list: ArrayList<FavoritesListBean.DataBean>, isHasMore: Boolean)
    fun onResponseCancelSuccess(position: Int)
}
