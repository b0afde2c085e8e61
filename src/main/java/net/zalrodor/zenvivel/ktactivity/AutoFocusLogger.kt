/*
 * Logs through Logger whether each camera autofocus attempt succeeded; it changes no camera state.
 */
package net.zalrodor.zenvivel.ktactivity

import android.hardware.Camera
import com.orhanobut.logger.Logger

internal object AutoFocusLogger : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        if (success)
            Logger.d("对焦成功了")
        else
            Logger.d("对焦失败了")
    }

}
