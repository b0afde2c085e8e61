package fenlera.order.module

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowLooper
import stubs.server.http.HttpStandIn
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Test setup for the pay, order and me tests: the HTTP stand-in on a local port with the app's
 * CorHttp pointed at it, and a user signed in there the way the app signs in (SMS sign, code, login).
 */
class StandInSession {

    val server: HttpStandIn = HttpStandIn.start(0)
    val baseUrl = "http://127.0.0.1:${server.port()}/"
    private val http = OkHttpClient()

    init {
        CorHttp.getInstance().baseUrl = baseUrl
        StaticUrl.initDomainUrl(baseUrl)
        CorHttp.getInstance().init(ApplicationProvider.getApplicationContext())
    }

    /** Signs phone in and stores its session where the app reads it; returns the user id. */
    fun login(phone: String = "13800000567"): String {
        val sign = post("getSmsSign", mapOf()).getAsJsonObject("data")
        val tail = phone.takeLast(sign["mantissa"].asInt).let { if (it.startsWith("0")) "1" + it.drop(1) else it }.toInt()
        val n = sign["signNumber"].asInt
        val r = when (sign["algorithmFormula"].asInt) { 1 -> tail + n; 2 -> tail - n; 3 -> tail * n; else -> tail / n }
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(r.toString().toByteArray())))
        post("sendSmsV2", mapOf("phone" to phone, "sign" to md5, "code" to "0"))
        val code = server.log().last { it.startsWith("SMS code for $phone") }.substringAfterLast(": ")
        val data = post("login", mapOf("phone" to phone, "smsCode" to code, "loginType" to "BY_PHONE")).getAsJsonObject("data")
        StoreUtils.getInstance().put("session_key", data["token"].asString)
        StoreUtils.getInstance().put("user_id", data["userId"].asString)
        StoreUtils.getInstance().put("is_login", true)
        return data["userId"].asString
    }

    private fun post(path: String, form: Map<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        http.newCall(Request.Builder().url(baseUrl + path).post(body).build()).execute().use {
            return JsonParser.parseString(it.body()!!.string()).asJsonObject
        }
    }

    /** Runs the main looper until done() holds (requests finish on other threads), at most 10 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in 10 s")
    }

    fun stop() = server.stop()
}

/**
 * Creates a fuel order through the pay module's own request (POST homePage/createOrderAndPay): the
 * first try sends a wrong amount, the stand-in answers 9017 with the amount due, the second try
 * sends that. Returns the created order's model.
 */
fun StandInSession.createFuelOrder(merchantProductId: String = "0001"): fenlera.pay.export.router.model.PayCreateOrderModel {
    val viewModel = fenlera.pay.module.http.PayViewModel()
    fun create(payAmount: String) {
        viewModel.payCreateOrderModel.value = null
        viewModel.createOrderAndPay(mutableMapOf("stationId" to "1001", "oilTypeId" to 1, "machId" to "11", "oilPrice" to "100",
            "payAmount" to payAmount, "couponsId" to "0", "merchantProductId" to merchantProductId, "payModeId" to "11"))
        await { viewModel.payCreateOrderModel.value != null }
    }
    create("1")
    val due = Regex("应付([0-9.]+)元").find(viewModel.payCreateOrderModel.value!!.msg!!)!!.groupValues[1]
    create(due)
    return viewModel.payCreateOrderModel.value!!
}
