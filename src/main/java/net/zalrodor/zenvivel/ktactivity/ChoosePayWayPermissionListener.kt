/*
 * Once the permission is granted, opens one of two oil-card photo upload screens, chosen by the
 * stored "newHome" preference.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.activity.UpLoadOilCardPicActivity2
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils

internal class ChoosePayWayPermissionListener(private val activity: KChoosePayWayActivity) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        val newHome = SpUtils.get(AppContext.getContext(), "newHome", 1) as Int
        // A missing preference defaults to 1 and opens KUpLoadOilCardPicActivity; any other stored
        // value opens UpLoadOilCardPicActivity2.
        if (newHome == 1) {
            activity.startActivity(Intent(activity, KUpLoadOilCardPicActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, UpLoadOilCardPicActivity2::class.java))
        }
    }
}
