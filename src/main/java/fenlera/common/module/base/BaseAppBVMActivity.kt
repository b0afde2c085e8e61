/*
 * Maps the view-state callbacks of a data-binding activity with a view model onto screen states.
 * Content and network-error states go to showStateContent and showStateRetry, and loading shows or
 * dismisses one LoadingDialog created on first use. The empty state does nothing.
 */
package fenlera.common.module.base

import androidx.databinding.ViewDataBinding
import fenlera.common.module.dialog.LoadingDialog
import fenlera.common.module.mvvm.BaseBVMActivity
import fenlera.common.module.mvvm.BaseViewModel
import java.lang.ref.WeakReference

abstract class BaseAppBVMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseBVMActivity<B, VM>() {
    /**
     * The dialog is also held by [loadingDialog], so get() keeps returning it for the life of
     * this activity.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }
    private val weakFragment: WeakReference<LoadingDialog> by lazy { WeakReference(loadingDialog) }


    override fun showContentView(show: Boolean) {
        if (show) {
            showStateContent()
        }
    }

    override fun showLoadingView(show: Boolean) {
        try {
            if (show) {
                // The dialog shows only when the activity is not finishing and the dialog is not
                // already added, so repeated show(true) calls never add it twice. Any exception
                // here is swallowed by the catch below.
                if (!isFinishing && weakFragment.get()?.isAdded!!.not()) {
                    weakFragment.get()?.show(this)
                }
            } else {
                // Dismissal allows state loss, so it can still run after the activity has saved
                // its state.
                if (!isFinishing) {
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
