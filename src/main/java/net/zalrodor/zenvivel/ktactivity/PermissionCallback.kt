/*
 * After permission is granted, starts the oil card photo upload screen, choosing between two
 * activities by the newHome value stored in SpUtils.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.activity.UpLoadOilCardPicActivity2
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils

internal class PermissionCallback(private val activity: KInputPriceActivity) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {

        // newHome defaults to 1, so with nothing stored KUpLoadOilCardPicActivity opens; any other
        // value opens UpLoadOilCardPicActivity2.
        val version: Int = SpUtils.get(AppContext.getContext(), "newHome", 1) as Int
            if (version== 1) {
                activity.startActivity(Intent(activity, KUpLoadOilCardPicActivity::class.java))
            } else {
                val upLoadIntent = Intent(activity, UpLoadOilCardPicActivity2::class.java)
                activity.startActivity(upLoadIntent)
            }

    }

}
