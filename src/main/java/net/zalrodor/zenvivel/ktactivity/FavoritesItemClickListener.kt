package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.adapter.FavoritesAdapter
import net.zalrodor.zenvivel.model.FavoritesListBean

class FavoritesItemClickListener(private val activity: KFavoritesListActivity) : FavoritesAdapter.OnFavoriteClickListener {
    override fun onClick(position: Int) {
        // position must index into activity.list, and that entry must be a DataBean or the cast
        // throws.
        val bean = activity.list[position] as FavoritesListBean.DataBean
        activity.favoritesPresenter.handleFavoriteClick(bean.stationId, position)
    }
}
