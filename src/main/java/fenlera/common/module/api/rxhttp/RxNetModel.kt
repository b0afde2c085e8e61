/*
 * Builds a search request by putting a fixed set of string fields into a map, serializing it to
 * JSON with Gson and wrapping it as a UTF-8 JSON request body. That body goes to the search method
 * of an RxNetWorkTask service obtained from RxRetrofitFactory.createGson, whose Observable is
 * returned to the caller.
 */
package fenlera.common.module.api.rxhttp

import com.google.gson.Gson

import fenlera.common.module.api.dto.TestBannerBean

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The private constructor leaves the companion's search as the only way in.
 */
class RxNetModel private constructor() {
    companion object{
        fun search(
            q: String
        ): Observable<RxHttpResult<TestBannerBean>> {
            // Every value is a String literal, so Gson writes a flat JSON object of string
            // members; several values repeat under both snake_case and camelCase keys.
            val map: MutableMap<String, String> = HashMap()
            map["logLongitude"] = "113.922152"
            map["logCityName"] = "深圳市"
            map["latitude"] = "22.487379"
            map["telephone"] = "13800000000"
            map["version"] = "6.5.6"
            map["userId"] = "2199123"
            map["car_type"] = "5"
            map["versionId"] = "6.5.6"
            map["logLatitude"] = "22.487379"
            map["carType"] = "5"
            map["user_id"] = "2199123"
            map["os_type"] = "2"
            map["osType"] = "2"
            map["channelName"] = ""
            map["versionBuild"] = "205"
            map["longitude"] = "113.922152"
            map["oilId"] = "1"

            val gson:Gson= Gson()
            val content: String = gson.toJson(map)
            // The media type names UTF-8, which is the charset used to encode content into the
            // body.
            val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)
            return RxRetrofitFactory.createGson(
                RxNetWorkTask::class.java
            ).search(body);
        }
    }
}
