/*
 * Reports the result of cancelling one favorite for FavoritesListPresenter. A network failure
 * shows a retry toast, and a body code of "200" tells the view to remove the item at the stored
 * position.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.CommonBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelCollectCallback(private val presenter: FavoritesListPresenter, private val position:Int) : Callback<CommonBean> {
    override fun onFailure(call: Call<CommonBean>, t: Throwable) {
        presenter.view.showToast("取消收藏异常,稍后重试")
    }

    override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
        if(response.code()==200){
            val bean = response.body() as CommonBean
            // The code is compared as text here, and any other value is ignored without a message.
            if(bean.code == "200") {
                presenter.view.onResponseCancelSuccess(position)
            }
        }
    }

}
