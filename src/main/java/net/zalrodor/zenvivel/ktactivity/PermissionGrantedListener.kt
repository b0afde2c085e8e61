/*
 * Once PermissionUtils reports the permission granted, this opens the share dialog on the activity
 * reached through the owning HistoryShareClickListener.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * [OrderHistoryActivity] 权限获取成功回调
 *
 * @param owner 分享按钮点击事件监听类
 */
internal class PermissionGrantedListener(private val owner: HistoryShareClickListener) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        owner.activity.showShareDialog()
    }

}
