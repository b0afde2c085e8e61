/*
 * Declares a multipart image upload whose reply parses into KFileBean, and a raw file download.
 */
package net.zalrodor.zenvivel.net

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import net.zalrodor.zenvivel.bean.KFileBean

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface FileApi {

    @Multipart
    @POST("/uploadPic/upload")
    fun uploadPic(@Part image: MultipartBody.Part): Call<KFileBean>


    @GET
    @Headers("Content-Type: application/json")
    fun downloadFile(
        @Url url: String
    ): Call<ResponseBody>

}
