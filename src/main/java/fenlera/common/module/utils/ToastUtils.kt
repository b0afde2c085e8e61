/*
 * Shows toasts through the application context. showToast builds a new text toast on every call.
 * showViewToast reuses the one custom-view toast held in toast, and cancels it if it is still on
 * screen before showing it again.
 */
package fenlera.common.module.utils

import android.view.Gravity
import android.view.View
import android.widget.Toast
import fenlera.common.module.lication.ApplicationProvider

object ToastUtils {

    var toast: Toast? = null

    fun cancelToast(toast: Toast?) {
        try {
            // If the toast or its view is null, the !! throws and the empty catch swallows it, so
            // nothing is cancelled.
            if (toast?.view!!.isShown) {
                toast.cancel()
            }
        } catch (e: Exception) {

        }
    }

    fun showToast(str: String, hasLong: Boolean = false, gravity: Int = Gravity.CENTER) {
        Toast.makeText(
            ApplicationProvider.appContext,
            str,
            if (hasLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )?.apply {
            setGravity(gravity, 0, 0)
        }?.run {
            show()
        }

    }

    fun showViewToast(view: View, hasLong: Boolean, gravity: Int = Gravity.CENTER) {
        if (toast == null) {
            toast = Toast(ApplicationProvider.appContext)
        }
        toast?.setGravity(gravity, 0, 0)
        toast?.setView(view)
        toast?.setDuration(if (hasLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        cancelToast(toast)
        toast?.show()
    }
}
