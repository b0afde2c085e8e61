package fenlera.common.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.common.module.R
import fenlera.common.module.databinding.CommonDialogLoadingBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 * The pages' "loading" dialog: the looping loading animation over a clear dim.
 */
class LoadingDialog : BaseBindDialogFragment<CommonDialogLoadingBinding>() {

    override fun getLayoutId(): Int = R.layout.common_dialog_loading

    override fun getDialogTheme(): Int = R.style.common_LoadingDialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        dimAmount = 0f
        setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.loadingView.start()
    }

    override fun onDestroyView() {
        binding.loadingView.stop()
        super.onDestroyView()
    }
}
