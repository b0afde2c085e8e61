/*
 * Retrofit call that GETs /grey/check with the map's entries as query parameters and parses the
 * reply as AbTestDto.
 */
package fenlera.common.module.api.rxhttp;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface AbTestService {
    @Headers("Content-Type: application/json")
    @GET("/grey/check")
    @NotNull Call<AbTestDto> abtest(@QueryMap @NotNull HashMap<String, String> map);
}
