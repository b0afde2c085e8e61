/*
 * Loads the user's favorites page by page and cancels single favorites, reporting results to the
 * IFavoritesListView. getFavoritesList keeps paging state across calls in currentPageIndex,
 * listTotal and isHasMore, so the view always receives everything gathered so far. cancelCollage
 * reports success by list position and does not change listTotal.
 */
package net.zalrodor.zenvivel.presenter

import android.content.Context

import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.model.CommonBean
import net.zalrodor.zenvivel.model.FavoritesListBean
import net.zalrodor.zenvivel.model.FavoritesListModel
import net.zalrodor.zenvivel.model.IFavoritesListView
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.PhoneUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesListPresenter(val mView: IFavoritesListView) : BasePresenter<IFavoritesListView>() {
    private var currentPageIndex: Int = 0
    private var listTotal: ArrayList<FavoritesListBean.DataBean> = ArrayList()
    private var isHasMore = true
    private var mModel: FavoritesListModel? = null

    init {
        if (mModel == null) mModel = FavoritesListModel()
    }
    fun getFavoritesList(context: Context, showLoading: Boolean) {

        if (showLoading){
            mView.showLoading()
        }
        // Paging restarts once the last page has been seen. For example, pages of 10 and then 4
        // items leave currentPageIndex at 1 with isHasMore false, so the next call goes back to 0,
        // clears listTotal and reloads from the first page.
        if (!isHasMore) currentPageIndex = 0
        if (currentPageIndex == 0) listTotal.clear()
        mModel?.getFavoritesList(currentPageIndex,object : Callback<FavoritesListBean>{
            override fun onResponse(call: Call<FavoritesListBean>, response: Response<FavoritesListBean>) {
                mView.hideLoading()
                val body = response.body() as FavoritesListBean?
                if (body != null) {
                    if (body.code == "666"){
                        val message = body.message
                        PhoneUtils.toLogout(context, message)
                    }
                    val list = body.data
                    if (list != null) {
                        listTotal.addAll(list)
                        // A page size of 10 is assumed here: a short or empty page ends paging
                        // without advancing currentPageIndex.
                        if (list.isEmpty() || list.size < 10) {
                            isHasMore = false
                        }
                        // a full page means more pages may follow
                        if (list.size == 10) {
                            isHasMore = true
                            currentPageIndex++
                        }
                    }

                    // Called for any non-null body, even one with null data or code 666, and
                    // always with the whole accumulated list.
                    mView.onResponseFavoritesList(listTotal, isHasMore)
                }
            }

            // Failure only hides the loading state, so paging state is unchanged and a retry asks
            // for the same page.
            override fun onFailure(call: Call<FavoritesListBean>, t: Throwable) {
                DebugLog.e(t.toString())
                mView.hideLoading()
            }

        })
    }

    fun cancelCollage(stationId: String?, position: Int) {
        mModel?.cancelCollage(stationId,object : Callback<CommonBean>{
            override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
                // Success needs both HTTP 200 and body code "200"; any other outcome reaches the
                // view silently as no callback.
                if (response.code() == 200){
                    var body = response.body() as CommonBean
                    if (body.code == "200"){
                        mView.onResponseCancelSuccess(position)
                    }
                }
            }

            override fun onFailure(call: Call<CommonBean>, t: Throwable) {
                mView.showToast("取消收藏异常,稍后重试")

            }

        })
    }
}
