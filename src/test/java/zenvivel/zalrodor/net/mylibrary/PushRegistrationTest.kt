package zenvivel.zalrodor.net.mylibrary

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import com.huawei.android.pushagent.PushReceiver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Vendor push: registration picks the device's push service and keeps the id the service gives
 * (read later by the presenter that uploads it); opening a Huawei notification clears it.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun heytapRegistration_keepsTheGivenId_andAFailureKeepsNone() {
        val push = PushManager.getInstance()
        push.setRegId(null)
        push.registerPush(app)
        assertNull(push.regId)

        HeytapPushCallback(push).onRegister(-1, "not supported")
        assertNull(push.regId)
        HeytapPushCallback(push).onRegister(0, "heytap-reg-1")
        assertEquals("heytap-reg-1", push.regId)
    }

    @Test
    fun pushType_onAPhoneOfNoKnownSystem_isTheDefault() {
        val push = PushManager.getInstance()
        assertEquals(push.typeDefault, push.getPushType())
    }

    @Test
    fun openedHuaweiNotification_isCleared() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.createNotificationChannel(NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT))
        notifications.notify(7, Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        assertEquals(1, shadowOf(notifications).size())

        HuaweiBroadcastReceiver().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED,
            Bundle().apply { putInt("pushNotifyId", 7); putString("pushMsg", "hi") })
        assertEquals(0, shadowOf(notifications).size())
    }
}
