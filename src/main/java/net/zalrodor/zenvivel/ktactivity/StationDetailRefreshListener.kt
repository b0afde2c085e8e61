/*
 * AuthTipDialog listener whose auth click calls openVipPage on the KStationDetailActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.AuthTipDialog

class StationDetailRefreshListener(
    private val activity: KStationDetailActivity
) : AuthTipDialog.AuthClickListener {
    override fun onAuthClick() {
        activity.openVipPage()
    }
}
