/*
 * Retrofit callback for click events; both outcomes are only written to the debug log, so nothing
 * is retried or reported back to the sender.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ClickEventCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Logger.d("click 埋点 onResponse " + response.body())
    }

    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        Logger.d("click 埋点 onResponse " + throwable.message)
    }
}
