package net.zalrodor.zenvivel.flutter

import de.greenrobot.event.EventBus

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import net.zalrodor.zenvivel.myview.FlutterEvent
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.SpUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The calls Flutter pages make on the "erefuel.flutter.io/flutterCallNative" channel, answered by the
 * handler the Application's FlutterBoost setup attaches (Flutter itself is a stand-in that sends none):
 * data calls answer at once, actions go to the native side as a FlutterEvent carrying the pending reply.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterChannelJobsTest {

    class Reply : MethodChannel.Result {
        var answer: Any? = null

        override fun success(result: Any?) {
            answer = result
        }
    }

    class Listener {
        val events = ArrayList<FlutterEvent>()

        fun onEvent(event: FlutterEvent) {
            events.add(event)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun call(method: String, args: Map<String, Any>? = null) =
        Reply().also { NativeCallHandler(app).onMethodCall(MethodCall(method, args), it) }

    @Test
    fun dataCalls_answerFromTheAppsState() {
        SpUtils.put(app, "latitude", "22.54")
        SpUtils.put(app, "longitude", "")
        SpUtils.put(app, "current_city_name", "深圳")
        SpUtils.put(app, "session_key", "tk1")
        AppPreferences(app).edit().putInt("user_id", 42).putString("phone", "13800000001").apply()

        assertEquals(mapOf("latitude" to 22.54, "longitude" to 0.0, "city" to "深圳"), call("getLocation").answer)
        assertEquals(mapOf("userId" to "42", "userPhone" to "13800000001", "sessionkey" to "tk1"), call("getUserInfo").answer)
        assertEquals(mapOf("environment" to "https://api.fuelapp.example"), call("requestEnv").answer)
    }

    @Test
    fun payToNative_handsTheWechatParamsAndTheReplyToTheNativeSide() {
        val listener = Listener()
        EventBus.getDefault().register(listener)
        val reply = try {
            call("payToNative", mapOf("type" to 0, "appId" to "wxapp", "prepayId" to "wx1", "sign" to "s"))
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        val event = listener.events.single()
        assertEquals("payToNative", event.name)
        assertEquals("wx1", event.prepayId)
        assertNull(event.orderSign)
        assertSame(reply, event.channel)
        assertNull(reply.answer)
    }
}
