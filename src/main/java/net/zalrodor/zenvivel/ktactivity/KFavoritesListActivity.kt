/*
 * Shows the user's favorites in a load-more list, filling the MVP base's layoutId, initListeners
 * and initData hooks, while the lazily built presenter reports back through the IFavoritesListView
 * callbacks. initData requests data and binds a FavoritesAdapter to the favorites list. Each reply
 * replaces that list's contents in place. A successful cancel removes one entry and switches to
 * the empty view when nothing remains.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_favorites_list.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.callback.FavoritesListPresenter

class KFavoritesListActivity : net.zalrodor.zenvivel.base.BaseMVPActivity<net.zalrodor.zenvivel.model.IFavoritesListView, net.zalrodor.zenvivel.callback.FavoritesListPresenter>(), net.zalrodor.zenvivel.model.IFavoritesListView {
    /**
     * Created once, on first use. Here createPresenter() returns a new presenter.
     */
    internal val favoritesListPresenter: net.zalrodor.zenvivel.callback.FavoritesListPresenter by lazy {
        createPresenter()
    }

    override fun createPresenter(): FavoritesListPresenter {
        return net.zalrodor.zenvivel.callback.FavoritesListPresenter(this)
    }

    override val layoutId: Int get() {
        return R.layout.activity_favorites_list
    }

    internal var favorites: ArrayList<net.zalrodor.zenvivel.model.FavoritesListBean.DataBean> = arrayListOf()
    private var adapter: net.zalrodor.zenvivel.adapter.FavoritesAdapter? = null

    override fun initListeners() {
        back_img.setOnClickListener(net.zalrodor.zenvivel.ktactivity.CloseClickListener(this))
    }

    override fun initData() {

        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(true, 0.2f)
                .init()

        // The request is issued before the adapter exists; because adapter is nullable and used
        // with ?., a reply arriving first still fills favorites but skips the notify.
        favoritesListPresenter.loadFavorites(this, true)
        adapter = net.zalrodor.zenvivel.adapter.FavoritesAdapter(this, favorites)
        list_view.adapter = adapter
        adapter?.setOnItemClickListener(net.zalrodor.zenvivel.ktactivity.FavoritesItemClickListener(this))
    }

    /**
     * 加载更多
     */
    private class FavoritesLoadMoreListener(private val mActivity: net.zalrodor.zenvivel.ktactivity.KFavoritesListActivity) : net.zalrodor.zenvivel.myview.LoadMoreListView.OnLoadMoreListener {
        override fun onLoadMore() {
            // Passes the same arguments as the first load in initData.
            mActivity.favoritesListPresenter.loadFavorites(mActivity, true)
        }
    }

    /**
     * 收藏列表加载成功
     */
    override fun onResponseFavoritesList(list: ArrayList<net.zalrodor.zenvivel.model.FavoritesListBean.DataBean>, isHasMore: Boolean) {
        list_view.onLoadComplete()
        // An empty reply hides the list and returns early, leaving earlier items, the has-more
        // flag and the load-more listener untouched.
        if (list.size == 0) {
            list_view.visibility = View.GONE
            rl_no_list.visibility = View.VISIBLE
            return
        }
        // The list is mutated in place, so the instance handed to FavoritesAdapter in initData is
        // the one that changes; each reply replaces all items rather than appending.
        favorites.clear()
        favorites.addAll(list)
        adapter?.notifyDataSetChanged()

        list_view.setHasMore(isHasMore)
        list_view.setOnLoadMoreListener(FavoritesLoadMoreListener(this))
    }

    override fun onResponseCancelSuccess(position: Int) {
        // position must be a valid index into favorites, or removeAt throws
        // IndexOutOfBoundsException.
        favorites.removeAt(position)
        adapter?.notifyDataSetChanged()
        if (favorites.size == 0) {
            list_view.visibility = View.GONE
            rl_no_list.visibility = View.VISIBLE
        }
    }
}
