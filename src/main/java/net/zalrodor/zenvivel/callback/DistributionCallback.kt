/*
 * Logs the result of a distribution call, whether it succeeded or failed, as Gson-serialised text;
 * nothing else is done with the result.
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DistributionCallback: Callback<String>{
    override fun onFailure(call: Call<String>, t: Throwable) {
        Logger.d("分销：" + Gson().toJson(t.toString()))

    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // The whole Response object is serialised, not just its body.
        Logger.d("分销：" + Gson().toJson(response))
    }
}
