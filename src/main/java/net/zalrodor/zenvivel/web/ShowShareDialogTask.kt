package net.zalrodor.zenvivel.web

import android.app.Dialog
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.myview.ShareMenuDialog

/**
 * Show share dialog
 */
internal class ShowShareDialogTask(
    val host: KBaseWebActivity.JsBridge,
    val shareBean: NewShareBean
) : Runnable {

    /**
     * Builds a fresh dialog unless one is already showing, and stores it on the activity, replacing the earlier one.
     */
    override fun run() {
        if (host.activity.shareMenuDialog?.isShowing == true) return
        host.activity.shareMenuDialog = ShareMenuDialog(host.activity)
        val dialog: Dialog = host.activity.shareMenuDialog!!

        if (dialog.isShowing) return

        val shownDialog: Dialog = host.activity.shareMenuDialog!!
        shownDialog.show()
        // Reports the shown dialog to GrowingIO.
        VdsAgent.showDialog(shownDialog)
        // The menu and listener are set after show().
        host.activity.shareMenuDialog!!.setMenu(shareBean)
        host.activity.shareMenuDialog!!.setOnItemClick(ShareMenuItemListener(this))
    }
}
