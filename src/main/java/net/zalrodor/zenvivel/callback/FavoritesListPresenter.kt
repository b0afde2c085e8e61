/*
 * Loads the paged list of favorite stations and cancels favorites through FavoritesListModel,
 * giving FavoritesCallback and CancelCollectCallback this presenter. pageNum, firstPage and
 * favorites are public state that callers and callbacks can read and change, and favorites is
 * cleared only when a load starts at page 0.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context

import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.model.FavoritesListBean
import net.zalrodor.zenvivel.model.FavoritesListModel
import net.zalrodor.zenvivel.model.IFavoritesListView

/**
 * @Description:收藏的加油站列表
 *
 */
class FavoritesListPresenter(mView: IFavoritesListView) : MvpPresenter<IFavoritesListView>() {

    val view: IFavoritesListView = mView
    private var model: FavoritesListModel? = FavoritesListModel()
    var pageNum = 0
    var firstPage = true
    var favorites = ArrayList<FavoritesListBean.DataBean>()

    /**
     * 获取收藏列表
     */
    fun loadFavorites(context: Context, isFirstPage: Boolean) {
        // The loading view is shown only for a first-page load, not for later pages.
        if (isFirstPage) {
            view.showLoading()
        }
        if (pageNum == 0) {
            favorites.clear()
        }
        model?.getFavoritesList(pageNum, FavoritesCallback(this, context))
    }

    /**
     * 取消收藏
     */
    fun cancelCollect(stationNos: String?, index: Int) {
        model?.cancelCollage(stationNos, CancelCollectCallback(this, index))
    }
}
