/*
 * Generic Retrofit interface in which each call supplies its own URL and headers instead of a
 * fixed path. Every method is a Kotlin suspend function seen from Java: the trailing Continuation
 * receives the Response, and the Object return carries either the result or the suspension marker.
 * Most methods read the body as a String, so the Retrofit instance needs a converter that can
 * produce String. HEAD uses Void because it has no body, and downloadFile hands back the raw
 * ResponseBody.
 */
package fenlera.common.module.api.request;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.OPTIONS;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 功能：网络请求 base api
 * 1:get
 * 2:post 形式(raw/json/urlencoded)
 * 3:文件下载
 * 4:head/options/delete/put
 */
public interface RequestService {

    /**
     * The url is resolved against the Retrofit base URL, so an absolute url replaces it. Each
     * params entry becomes a query pair; for example, {a=1} adds ?a=1.
     */
    @GET @Nullable Object get(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @QueryMap @NotNull Map<String, String> params,
            @NotNull Continuation<? super Response<String>> callback);

    /**
     * Each data entry is sent as a url-encoded form field in the request body, not in the query
     * string.
     */
    @FormUrlEncoded @POST @Nullable Object postForm(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @FieldMap @NotNull Map<String, String> data,
            @NotNull Continuation<? super Response<String>> callback);

    // 上传原始 RequestBody
    @POST @Nullable Object postOrigin(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @Body @NotNull RequestBody data,
            @NotNull Continuation<? super Response<String>> callback);

    // 上传 json
    @Headers({"Content-Type:application/json"}) @POST @Nullable Object postJson(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @Body @NotNull String body,
            @NotNull Continuation<? super Response<String>> callback);

    /**
     * A HEAD response has no body, so only the status code and headers carry information.
     */
    @HEAD @Nullable Object head(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @NotNull Continuation<? super Response<Void>> callback);

    /**
     * No request body is sent; the reply body is read as a String.
     */
    @OPTIONS @Nullable Object options(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @NotNull Continuation<? super Response<String>> callback);

    @DELETE @Nullable Object delete(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @NotNull Continuation<? super Response<String>> callback);

    /**
     * This PUT sends only the URL and headers, with no request body.
     */
    @PUT @Nullable Object put(
            @Url @NotNull String url,
            @HeaderMap @NotNull Map<String, String> headers,
            @NotNull Continuation<? super Response<String>> callback);

    @Streaming
    @GET @Nullable Object downloadFile(
            @Url @NotNull String url,
            @NotNull Continuation<? super Response<ResponseBody>> callback);
}
