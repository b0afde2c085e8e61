/*
 * Once the permission is granted, opens one of two oil card photo upload screens, chosen by the
 * "newHome" value read with default 1. A value of 1 picks KUpLoadOilCardPicActivity, and any other
 * value picks UpLoadOilCardPicActivity2.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.activity.UpLoadOilCardPicActivity2
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils

class OilCardPermissionListener(val activity:KChoosePayWayActivity) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
        if (newHome == 1) {
            activity.startActivity(Intent(activity, KUpLoadOilCardPicActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, UpLoadOilCardPicActivity2::class.java))
        }
    }
}
