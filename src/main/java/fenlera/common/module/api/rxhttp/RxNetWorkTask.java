/*
 * Retrofit endpoints that post a raw RequestBody with a JSON content type. One returns an RxJava
 * Observable of the RxHttpResult envelope and the other a plain Call.
 */
package fenlera.common.module.api.rxhttp;

import fenlera.common.module.api.dto.TestBannerBean;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RxNetWorkTask {

    /**
     * The envelope return type fits RxStreamHelper3.handleResult, which unwraps TestBannerBean.
     * The Retrofit instance needs an RxJava call adapter to return an Observable.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/index/seckillAdLink")
    @NotNull io.reactivex.Observable<RxHttpResult<TestBannerBean>> search(@Body @Nullable RequestBody body);


    /**
     * These paths have no leading slash, so they resolve under the base URL's path rather than its
     * host root.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/index/deviceInfo/recordDeviceInfo")
    @NotNull
    Call<CommonBean> registerPlatform(@Body @Nullable RequestBody body);
}
