/*
 * Stores the update-check result in HomePresenter.updateData and then calls runRequestFinished.
 * runRequestFinished runs once on the failure path and once on the response path, and a failure
 * also shows the throwable's text as a toast.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.updatebeans.UpdateBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCheckCallback(val presenter: HomePresenter): Callback<UpdateBean> {
    override fun onFailure(call: Call<UpdateBean>, t: Throwable) {
        presenter.view.showToast(t.toString())
        presenter.runRequestFinished()
    }

    override fun onResponse(call: Call<UpdateBean>, response: Response<UpdateBean>) {
        // Any exception here is dropped. When that happens, setUpdateData does not run,
        // but runRequestFinished still runs.
        try {
            val bean = response.body() as UpdateBean
            // The HTTP code is only logged; nothing here branches on it.
            Logger.d("检查更新请求结果：" + response.code())
            presenter.updateData = bean.data
        } catch (e: Exception) {
        } finally {
            presenter.runRequestFinished()
        }
    }
}
