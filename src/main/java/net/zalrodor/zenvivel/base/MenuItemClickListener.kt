/*
 * Handles a tap on an item in the share menu that ShowShareDialogRunnable opens.
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.myview.ShareMenuDialog
import net.zalrodor.zenvivel.utils.ShareUtils

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class MenuItemClickListener(private val parent: ShowShareDialogRunnable) : ShareMenuDialog.OnShareItemClickListener {
    override fun onClickItem(position: Int) {
        val menus = parent.shareBean.menu
        // The tapped item's callBack is stored as the fragment's successCallBack before
        // handleMenuShare runs; position indexes shareBean.menu directly, and activity!! throws if
        // the fragment has no activity.
        parent.owner.fragment.successCallBack = menus[position].callBack
        ShareUtils.handleMenuShare(parent.owner.fragment.activity!!, menus[position], 0)
    }
}
