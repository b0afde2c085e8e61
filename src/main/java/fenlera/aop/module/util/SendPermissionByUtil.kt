package fenlera.aop.module.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import fenlera.aop.module.permis.ResultPermissionCall
import java.lang.ref.WeakReference

/**
 * Asks an activity's user for permissions and answers the request's ResultPermissionCall once the
 * activity hands back the result: granted, denied, or denied with "don't ask again".
 */
class SendPermissionByUtil private constructor() {

    private class Pending(val activity: WeakReference<Activity>, val call: ResultPermissionCall)

    private val pending = HashMap<Int, Pending>()

    fun goPermissions(
        activity: Activity,
        vararg permissions: String,
        requestCode: Int,
        rationale: String,
        call: ResultPermissionCall
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            call.permissionGranted()
            return
        }
        if (missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            call.permissionBefore(rationale)
        }
        pending[requestCode] = Pending(WeakReference(activity), call)
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val request = pending.remove(requestCode) ?: return
        val denied = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            request.call.permissionGranted()
            return
        }
        val activity = request.activity.get()
        val noAsk = activity != null && denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (noAsk) {
            request.call.permissionNoAskDenied(requestCode, denied)
        } else {
            request.call.permissionDenied(requestCode, denied)
        }
    }

    companion object {
        private val util by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SendPermissionByUtil() }

        @JvmStatic
        fun getInstance(): SendPermissionByUtil = util
    }
}
