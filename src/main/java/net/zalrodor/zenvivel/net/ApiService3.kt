/*
 * Declares a Retrofit service that posts a raw JSON body to the version-config endpoint and
 * converts the reply into FlutterSwitchBean with the Gson converter.
 */
package net.zalrodor.zenvivel.net

import net.zalrodor.zenvivel.model.FlutterSwitchBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService3 {
    @POST("/gateway/ejy-portal-service/app/index/getAppVersionConfig")
    @Headers("Content-Type: application/json")
    fun getAppVersionConfig(@Body body: RequestBody?): Call<FlutterSwitchBean>
}
