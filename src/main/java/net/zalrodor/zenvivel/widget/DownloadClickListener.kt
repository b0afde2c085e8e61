/*
 * Opens the system notification settings through NotificationHelper, using the dialog's own
 * context, and leaves the dialog open.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

import net.zalrodor.zenvivel.download.NotificationHelper

internal class DownloadClickListener(private val dialog: NotifyDialog) : View.OnClickListener {

    override fun onClick(v: View?) {

        NotificationHelper(dialog.mContext).openNotificationSettings()

    }

}
