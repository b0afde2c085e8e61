/*
 * Once scan permission is granted, opens one of two scan screens based on the stored "newHome"
 * value: 1, which is also the default when unset, opens KScanWindowActivity, and any other value
 * opens ScanWindow.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent

import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.AppContext

internal class ScanPermissionCallback(private val activity: SwipeControlActivity) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        val newHome = SpUtils.get(AppContext.getContext(), "newHome", 1) as Int
        if (newHome == 1) {
            activity.startActivity(Intent(activity, KScanWindowActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, ScanWindow::class.java))
        }
    }

}
