/*
 * Reacts to a share menu row tap: takes the item at that position from the wrapped
 * ShowShareDialogTask's menu, stores its callBack on the activity, then passes it to
 * ShareUtils.handleMenuShare with 0.
 */
package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.myview.ShareMenuDialog
import net.zalrodor.zenvivel.utils.ShareUtils

/**
 * Click listener for share dialog items
 */
internal class ShareMenuItemListener(
    private val wrapper: ShowShareDialogTask
) : ShareMenuDialog.OnShareItemClickListener {

    override fun onClickItem(position: Int) {
        val menu = wrapper.shareBean.menu
        val activity = wrapper.host.activity
        val itemBean = menu[position]

        activity.saveShareCallBack(itemBean.callBack)
        ShareUtils.handleMenuShare(wrapper.host.activity, menu[position], 0)
    }
}
