package net.zalrodor.zenvivel.ktactivity

import android.os.Looper

import androidx.test.core.app.ApplicationProvider

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.SpUtils

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.robolectric.Shadows.shadowOf

import stubs.server.http.HttpStandIn

/** The HTTP stand-in for one test class, and a user signed in there the way the older screens store a login. */
class KStandIn {

    val server: HttpStandIn = HttpStandIn.start(0)
    val base = "http://127.0.0.1:${server.port()}"

    init {
        System.setProperty("net.zalrodor.zenvivel.server", base)
    }

    private val app get() = ApplicationProvider.getApplicationContext<EjyApplication>()

    /** Signs phone in on the stand-in (SMS code, then login) and stores what BaseActivity.onLoginSuccess stores. */
    fun signIn(phone: String = "13800000777"): String {
        post("/oreo/rs/sms/send/v3/ad", mapOf("phone" to phone))
        val code = server.log().last { it.startsWith("SMS code for $phone") }.substringAfterLast(": ")
        val data = com.google.gson.JsonParser.parseString(post("/oreo/rs/login/app/v1", mapOf("phone" to phone, "verifyNumber" to code)))
            .asJsonObject.getAsJsonObject("data")
        AppPreferences(app).edit().putInt("is_login", 1).putInt("user_id", data["userId"].asInt).putString("phone", phone).commit()
        SpUtils.put(app, "session_key", data["sessionKey"].asString)
        return data["userId"].asString
    }

    /** The pay ways of sum at station 1001, gun 1 (92#), opened as the station page opens KChoosePayWayActivity2. */
    fun payWays(sum: String): KChoosePayWayActivity2 = org.robolectric.Robolectric.buildActivity(KChoosePayWayActivity2::class.java,
        android.content.Intent(app, KChoosePayWayActivity2::class.java).putExtra("stationId", "1001").putExtra("stationOilId", 1)
            .putExtra("stationOilGunId", 11).putExtra("input_sum", sum).putExtra("stationName", "示例加油站(科技园店)")
            .putExtra("stationOilType", "92#").putExtra("stationOilGun", "1").putExtra("fromsource", "2")).setup().get()

    /** An order of 100 at station 1001, gun 1, made and paid at the stand-in for the signed-in user. */
    fun paidOrder(): String {
        val order = mapOf("sessionKey" to SpUtils.get(app, "session_key", "") as String, "stationId" to "1001", "oilId" to "1",
            "oilgunId" to "11", "originalCost" to "100", "payType" to "3")
        val due = Regex("应付([0-9.]+)元").find(post("/oreo/order/build/v1", order + ("orderSum" to "0")))!!.groupValues[1]
        val orderId = com.google.gson.JsonParser.parseString(post("/oreo/order/build/v1", order + ("orderSum" to due)))
            .asJsonObject.getAsJsonObject("data")["orderId"].asString
        check(server.markPaid(orderId))
        return orderId
    }

    fun post(path: String, form: Map<String, String>): String {
        val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        OkHttpClient().newCall(Request.Builder().url(base + path).post(body).build()).execute().use { return it.body()!!.string() }
    }

    /** The first log line holding text, idling the main looper while requests answer on other threads. */
    fun logged(text: String): String = waitFor { server.log().firstOrNull { text in it } }

    fun stop() = server.stop()

    companion object {
        fun <T : Any> waitFor(value: () -> T?): T {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("nothing came")
        }

        /** A finger's tap at the middle of view as it shows in its window: what lies on top there takes it. */
        fun tap(view: android.view.View) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }
}
