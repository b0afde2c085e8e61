/*
 * Retrofit callback for the JSON collect event; it logs the response body or the failure message
 * at debug level and does nothing else.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CollectEventCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Logger.d("collectEvent onResponse " + response.body())
    }

    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        Logger.d("collectEvent onResponse " + throwable.message)
    }
}
