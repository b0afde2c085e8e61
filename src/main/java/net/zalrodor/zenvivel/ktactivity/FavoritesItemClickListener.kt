package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.adapter.FavoritesAdapter
import net.zalrodor.zenvivel.model.FavoritesListBean

class FavoritesItemClickListener(private val activity: KFavoritesListActivity) : FavoritesAdapter.OnFavoriteClickListener {
    override fun onClick(position: Int) {
        // position must index into activity.favorites, and that entry must be a DataBean or the cast
        // throws.
        val bean = activity.favorites[position] as FavoritesListBean.DataBean
        activity.favoritesListPresenter.cancelCollect(bean.stationId, position)
    }
}
