package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EcardPayCallback internal constructor(private val presenter: PayPresenter):Callback<String>{
    override fun onFailure(call: Call<String>, t: Throwable) {
        presenter.view.hideLoading()

    }

    /**
     * Only hides the loading view and logs the HTTP code; the response body is not read.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        presenter.view.hideLoading()
        Logger.d("卡支付结果："+response.code())
    }

}
