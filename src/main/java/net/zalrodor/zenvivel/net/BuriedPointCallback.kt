/*
 * Retrofit callback for buried-point requests built from a caller-supplied map; it only writes the
 * response body or the failure message to the debug log.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BuriedPointCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Logger.d("click 埋点 onResponse " + response.body())
    }

    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        Logger.d("click 埋点 onResponse " + throwable.message)
    }
}
