/*
 * Public Retrofit callback used for order status records; it logs the response body on a reply and
 * the throwable's message on a failure, nothing more.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectOrderCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Logger.d("collectEvent onResponse " + response.body())
    }

    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        Logger.d("collectEvent onResponse " + throwable.message)
    }
}
