/*
 * Handles the app update check for the about page. A "200" response with data stores the download
 * URL on the activity, and an empty URL means the app is already up to date. Otherwise it checks
 * the local file for that URL, creates the update dialog once and reuses it, relabels its button
 * when that file validates, shows it unless the activity is finishing, and wires the button to a
 * storage permission request.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.widget.UpdateDialog

class UpdateCheckCallback(internal val activity: KotlinAboutActivity) : ApiClient.StringCallback2 {
    override fun onError(e: Exception?) {
        Toast.makeText(activity, "服务器异常,获取新版本失败", Toast.LENGTH_LONG).show()
    }

    override fun onException() {
        Toast.makeText(activity, "获取新版本失败,请检查您的网络", Toast.LENGTH_LONG).show()
    }

    override fun onResponse(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            val versionBean = Gson().fromJson(s, UpdateBean::class.java)
            if (TextUtils.equals("200", versionBean.code)) {
                val dataBean = versionBean.data
                if (dataBean != null) {
                    activity.downloadUrl = versionBean.data.url
                    if (TextUtils.isEmpty(activity.downloadUrl)) {
                        Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_LONG).show()
                        return
                    }
                    val jsonPath = activity.getLocalFile(activity.downloadUrl)
                    val json = activity.validateDownloadedFile(jsonPath)
                    // The dialog is kept on the activity and built only once, so a later check
                    // reuses it with the first response's data.
                    if (activity.progressDialog==null) {
                        activity.progressDialog = UpdateDialog(activity, versionBean.data, 0)
                    }
                    val updateDialog = activity.progressDialog
                    val updateBtn = updateDialog?.updateButton
                    // The button is relabelled to install only when validateDownloadedFile returns
                    // non-null for the local path.
                    if (json != null && updateBtn != null) {
                        updateBtn.text = "立即安装"
                    }

                    //页面正在关闭时不显示
                    if (!activity.isFinishing) {
                        if (updateDialog?.isShowing != true) {
                            updateDialog?.show()
                        }
                    }
                    // The listener is set on every successful check, even when the dialog was not
                    // shown because the activity is finishing.
                    updateDialog?.setUpdataImdBtnListener(UpdatePermissionClickListener(this))
                } else {
                    Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, "请求下载链接失败", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(activity, "请求下载链接失败", Toast.LENGTH_LONG).show()
        }
    }
}
