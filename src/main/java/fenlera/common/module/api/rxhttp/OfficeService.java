/*
 * Retrofit call that fetches a GrayUserBean from the gateway grayuser path, with query parameters
 * taken from the map. The returned Call still has to be executed or enqueued.
 */
package fenlera.common.module.api.rxhttp;

import fenlera.common.module.api.dto.GrayUserBean;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface OfficeService {
    @Headers("Content-Type: application/json")
    @GET("/gateway/ejy-portal-service/galaxy/grayuser")
    @NotNull Call<GrayUserBean> grayUser(@QueryMap @NotNull Map<String, String> map);
}
