/*
 * Retrofit callback for calls with a Void body that ignores both success and failure.
 */
package net.zalrodor.zenvivel.ktactivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyCallback : Callback<Void>{
    override fun onFailure(call: Call<Void>, throwable: Throwable) {

    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {

    }
}
