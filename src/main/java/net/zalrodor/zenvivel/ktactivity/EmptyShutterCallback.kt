/*
 * A Camera.ShutterCallback that does nothing when the shutter fires.
 */
package net.zalrodor.zenvivel.ktactivity

import android.hardware.Camera

// 空Shutter回调
internal object EmptyShutterCallback : Camera.ShutterCallback {
    override fun onShutter() {
        // 不需要任何操作
    }
}
