/*
 * On a login-screen tap, starts the countdown and asks for permission to read phone state.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class CountdownClickListener(val activity: KLoginActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // countDownTimer may be null; then no countdown starts, but the permission request still
        // runs.
        activity.countDownTimer?.start()
        PermissionUtils.requestPermissions(activity, arrayOf("android.permission.READ_PHONE_STATE"), 4353, "需要读取手机状态信息", PhoneSerialPermissionListener(this))
    }

}
