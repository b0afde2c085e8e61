/*
 * Uses the same layout and click behaviour as NotifyDialog: the open button passes the current
 * context to NotificationUtil.requestNotify, and nothing else is wired.
 */
package fenlera.home.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.common.module.utils.NotificationUtil
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeNotifyDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class RemindDialog : BaseBindDialogFragment<HomeNotifyDialogBinding>() {
    override fun getLayoutId(): Int  = R.layout.home_notify_dialog

    override fun initialize(root: View, savedInstanceState: Bundle?) {
        binding.openButton.setOnClickListener {
            NotificationUtil.requestNotify(requireContext())
        }

    }


}
