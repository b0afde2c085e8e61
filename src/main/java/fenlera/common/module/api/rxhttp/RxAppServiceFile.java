/*
 * Retrofit calls that download a file from any URL as a raw body and upload one multipart part.
 */
package fenlera.common.module.api.rxhttp;

import fenlera.common.module.api.dto.KFileBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface RxAppServiceFile {

    @Headers({"Content-Type: application/json"})
    @GET
    @NotNull Call<ResponseBody> downLoadApk(@Url @NotNull String url);

    @Multipart
    @POST("/uploadPic/upload")
    @NotNull Call<KFileBean> uploadPic(@Part @NotNull MultipartBody.Part file);
}
