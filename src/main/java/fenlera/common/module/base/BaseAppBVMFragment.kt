/*
 * Applies the same view-state handling to a data-binding fragment with a view model. The loading
 * dialog is created lazily and reached only through a weak reference, and every error from showing
 * or dismissing it is swallowed.
 */
package fenlera.common.module.base

import androidx.databinding.ViewDataBinding
import fenlera.common.module.dialog.LoadingDialog
import fenlera.common.module.mvvm.BaseBVMFragment
import fenlera.common.module.mvvm.BaseViewModel
import java.lang.ref.WeakReference

abstract class BaseAppBVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseBVMFragment<B, VM>() {

    private var weakFragment: WeakReference<LoadingDialog> = WeakReference<LoadingDialog>(null)

    override fun showContentView(show: Boolean) {
        if (show) {
            showStateContent()
        }
    }

    override fun showLoadingView(show: Boolean) {
        try {
            if (show) {
                // The dialog is reused while something else still holds it strongly; otherwise a
                // fresh one is built and recorded in weakFragment.
                val dialog = weakFragment.get() ?: LoadingDialog().also { weakFragment = WeakReference(it) }
                if (isVisible && dialog.isAdded.not()) {
                    dialog.show(this)
                }
            } else {
                // When the fragment is not visible the request is ignored, including for a dialog
                // shown earlier.
                if (isVisible) {
                    weakFragment.get()?.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun showNetworkView(show: Boolean) {
        if (show) {
            showStateRetry()
        }
    }

    override fun showEmptyView(show: Boolean) {
    }
}
