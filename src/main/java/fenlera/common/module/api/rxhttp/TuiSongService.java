/*
 * Retrofit calls that send a JSON body. One registers a push registration id, passing device,
 * location and client details as separate headers. The other records device information under the
 * gateway path.
 */
package fenlera.common.module.api.rxhttp;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TuiSongService {
    /**
     * Longitude, latitude and the other values travel as header strings, so callers must format
     * numbers themselves. The leading slash resolves this path from the host root, dropping any
     * path in the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/ensd-c-interface/addJPushRegId")
    @NotNull Call<PushJPushDtos> addJPushRegId(
            @Header("authorization") @NotNull String authorization,
            @Header("machineNo") @NotNull String machineNo,
            @Header("cityName") @NotNull String cityName,
            @Header("longitude") @NotNull String longitude,
            @Header("latitude") @NotNull String latitude,
            @Header("adCode") @NotNull String adCode,
            @Header("sourceType") @NotNull String sourceType,
            @Header("clientType") @NotNull String clientType,
            @Header("version") @NotNull String version,
            @Header("versionBuild") @NotNull String versionBuild,
            @Body @Nullable RequestBody body);

    /**
     * Same recordDeviceInfo endpoint name as in RxNetWorkTask, but under the gateway prefix from
     * the host root, and with a CommonBeans reply instead of CommonBean.
     */
    @Headers("Content-Type: application/json")
    @POST("/gateway/ejy-portal-service/app/index/deviceInfo/recordDeviceInfo")
    @NotNull
    Call<CommonBeans> registerPlatform(@Body @Nullable RequestBody body);
}
