/*
 * Handles the install button: it dismisses the dialog and, when a url is set, reports a click
 * event tagged with the dialog type. It then opens the url by actionType, with 1 going to
 * KWebActivity and 2 going to openDownloadUrl.
 */
package net.zalrodor.zenvivel.widget

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.net.EventReporter

internal class AuthDownloadInstallListener(private val dialog: AuthDownloadDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        if (!android.text.TextUtils.isEmpty(dialog.downloadUrl)) {
            // A dialogType of 3 gives the event name "Bank_Dialog_Download.3". An actionType other
            // than 1 or 2 sends the event but opens nothing.
            EventReporter.getInstance().sendClickEvent("Bank_Dialog_Download.${dialog.dialogType}")
            when (dialog.actionType) {
                1 -> {//跳内置网页
                    val intent = Intent(dialog.dialogContext, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey, dialog.downloadUrl)
                    dialog.dialogContext.startActivity(intent)
                }

                2 -> {//跳浏览器
                    dialog.openDownloadUrl()
                }
            }
        }
    }
}
