/*
 * Adds each page of favorites to the presenter's shared favorites list. It updates the presenter's
 * firstPage and pageNum fields and then hands the whole list to the view.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.FavoritesListBean
import net.zalrodor.zenvivel.utils.SchemeRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesCallback(private val presenter: FavoritesListPresenter, private val context: Context) : Callback<FavoritesListBean> {
    override fun onFailure(call: Call<FavoritesListBean>, t: Throwable) {
        Logger.d(t.toString())
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<FavoritesListBean>, response: Response<FavoritesListBean>) {
        // The loading view is hidden on every reply, before the body is read.
        presenter.view.hideLoading()
        val bean: FavoritesListBean? = response.body()
        if (bean != null) {
            // Code "666" opens the relogin dialog, but processing goes on, so any data in the same
            // reply is still added and shown.
            if(bean.code == "666"){
                val message = bean.message
                SchemeRouter.showReloginDialog(context,message)
            }
            val list = bean.data
            if (list != null) {
                presenter.favorites.addAll(list)
                // For example, a page of 7 sets firstPage to false and leaves pageNum unchanged. A
                // page of exactly 10 sets firstPage to true and moves pageNum on by one. A page
                // longer than 10 changes neither.
                if(list.isEmpty() || list.size<10){
                    presenter.firstPage = false
                }
                if (list.size == 10) {
                    presenter.firstPage = true
                    presenter.pageNum++
                }
            }
            // Runs even when data is null, and then passes the unchanged list.
            presenter.view.onResponseFavoritesList(presenter.favorites,presenter.firstPage)
        }

    }

}
