/*
 * Retrofit callback for requests sent by sendWebEvent; it writes the response body or failure
 * message to the debug log and ignores the result otherwise.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 页面内打点回调
 */
internal class WebEventCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Logger.d("web 埋点 onResponse " + response.body())
    }

    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        Logger.d("web 埋点 onResponse " + throwable.message)
    }
}
