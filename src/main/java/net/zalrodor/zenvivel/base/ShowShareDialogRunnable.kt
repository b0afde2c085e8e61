/*
 * Builds a ShareMenuDialog for the fragment's activity and stores it as the fragment's progress
 * view through BaseFragment's static accessors. If that stored view is not already showing, it
 * shows it, fills it from shareBean and routes item taps to MenuItemClickListener.
 */
package net.zalrodor.zenvivel.base

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.myview.ShareMenuDialog

/**
 * owner and shareBean are public because MenuItemClickListener reads them back through this
 * runnable.
 */
@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShowShareDialogRunnable(val owner: BaseFragment.JsBridge, val shareBean: NewShareBean) : Runnable {
    override fun run() {
        BaseFragment.setProgressView(owner.fragment, ShareMenuDialog(owner.fragment.activity))
        // Each step reads the stored view again instead of keeping the new dialog in a local
        // variable.
        if (BaseFragment.getProgressView(owner.fragment) != null
                && !BaseFragment.getProgressView(owner.fragment)!!.isShowing) {
            val dialog = BaseFragment.getProgressView(owner.fragment)
            if (dialog != null) {
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
            // The menu and the click listener are attached only after show() has been called.
            BaseFragment.getProgressView(owner.fragment)?.setMenu(shareBean)
            BaseFragment.getProgressView(owner.fragment)?.setOnItemClick(MenuItemClickListener(this@ShowShareDialogRunnable))
        }
    }
}
