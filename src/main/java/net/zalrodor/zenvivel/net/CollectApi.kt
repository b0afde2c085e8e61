/*
 * Declares two bodiless GET requests that send only query parameters, each map entry becoming one
 * query pair, and ignore the response body.
 */
package net.zalrodor.zenvivel.net

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CollectApi {

    @GET("/collect")
    @Headers("Content-Type: application/json")
    fun getCollect(@QueryMap params: HashMap<String, String>): Call<Void>

    @GET
    @Headers("Content-Type: application/json")
    fun getWithQuery(@Url url: String, @QueryMap params: HashMap<String, String>): Call<Void>
}
