/*
 * Retrofit callback for data-interaction events sent with SC and PA; both success and failure are
 * only logged at debug level, with no other handling.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DataInteractionCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Logger.d("数据交互埋点 onResponse " + response.body())
    }

    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        Logger.d("数据交互埋点 onResponse " + throwable.message)
    }
}
