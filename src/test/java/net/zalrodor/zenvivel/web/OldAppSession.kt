package net.zalrodor.zenvivel.web

import android.content.Context

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import net.zalrodor.zenvivel.utils.SpUtils

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import stubs.server.http.HttpStandIn

/** Signs phone in on the stand-in through the older screens' SMS paths and stores the session where ApiClient reads it. */
object OldAppSession {

    private val http = OkHttpClient()

    /** The JVM's stand-in, left running (a stopped one can still be called by requests in flight), with the app's setting pointed at it. */
    fun startServer(): HttpStandIn =
        HttpStandIn.start(0).also { System.setProperty("net.zalrodor.zenvivel.server", "http://127.0.0.1:${it.port()}") }

    fun signIn(server: HttpStandIn, context: Context, phone: String = "13800000888"): String {
        post(server, "/oreo/rs/sms/send/v3/ad", """{"phone":"$phone"}""")
        val code = server.log().last { it.startsWith("SMS code for $phone") }.substringAfterLast(": ")
        val data = post(server, "/oreo/rs/login/app/v1", """{"phone":"$phone","verifyNumber":"$code"}""").getAsJsonObject("data")
        SpUtils.put(context, "session_key", data["sessionKey"].asString)
        return data["userId"].asString
    }

    /** A fuel order of the signed-in session at station 1001 (the stand-in answers the due amount on a first wrong try); its id. */
    fun fuelOrder(server: HttpStandIn, context: Context): String {
        val path = "/oreo/order/build/v1/" + SpUtils.get(context, "session_key", "") + "/1"
        fun build(sum: String) = post(server, path, """{"stationId":1001,"oilId":1,"oilgunId":"11","originalCost":"100","orderSum":"$sum","payType":"2"}""")
        val due = Regex("应付([0-9.]+)元").find(build("1")["msg"].asString)!!.groupValues[1]
        return build(due).getAsJsonObject("data")["orderId"].asString
    }

    private fun post(server: HttpStandIn, path: String, json: String): JsonObject {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        http.newCall(Request.Builder().url("http://127.0.0.1:${server.port()}$path").post(body).build()).execute().use {
            return JsonParser.parseString(it.body()!!.string()).asJsonObject
        }
    }
}
