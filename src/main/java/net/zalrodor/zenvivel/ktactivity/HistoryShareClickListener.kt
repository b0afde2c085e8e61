/*
 * Guards the share button on OrderHistoryActivity. After logging the hit to Umeng and VdsAgent, it
 * refuses to share when there are no refuel records, showing a centered toast and returning early.
 * Otherwise it requests storage read and write permission and passes itself to
 * PermissionGrantedListener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.umeng.analytics.MobclickAgent
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.PermissionUtils

internal class HistoryShareClickListener(val activity: OrderHistoryActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        MobclickAgent.onEvent(activity, "History_SharedButton_hit")
        // This only shows a toast; execution goes on to the checks below.
        if (!NetworkUtils.checkNetworkAvailable(activity, false, "")) {
            val toast = Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }

        // For currentType 1 the record count comes from orderList, which the !! requires to be
        // non-null here; the orderTime check below applies to every type.
        if (activity.currentType == 1 && activity.orderList!!.isEmpty()) {
            val toast = Toast.makeText(activity, "您还没有加油记录，无法分享哦", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }

        // An orderTime of exactly "0##次" gets the same toast as an empty list, while an empty
        // orderTime passes this check.
        if (!TextUtils.isEmpty(activity.orderTime) && "0##次" == activity.orderTime) {
            val toast = Toast.makeText(activity, "您还没有加油记录，无法分享哦", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }


        val per = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Nothing after the permission prompt runs in this method; the next step belongs to
        // PermissionGrantedListener.
        PermissionUtils.requestPermissions(activity, per, activity.permissionRequestCode, "需要访问相机和手机存储", PermissionGrantedListener(this))
    }
}
