/*
 * On its own thread, uploads the activity's image path, stores the returned headImg, then calls
 * updateUserInfo.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.ApiClient

class UserInfoLoadThread(val activity:UserInfoActivity) : Thread() {

    override fun run() {
        val headImg = ApiClient.getInstance().uploadFile(UserInfoActivity.getImagePath(activity))
        activity.headImg = headImg
        activity.updateUserInfo("", 0, "")
    }
}
