/*
 * Base for data-binding activities without a view model. It maps content, retry and loading states
 * like the view-model base activity, but keeps its loading dialog only weakly.
 */
package fenlera.common.module.base

import androidx.databinding.ViewDataBinding
import fenlera.common.module.dialog.LoadingDialog
import fenlera.common.module.mvvm.BaseBindActivity
import java.lang.ref.WeakReference

abstract class BaseAppBindActivity<B : ViewDataBinding> : BaseBindActivity<B>() {
    /**
     * The initial LoadingDialog has no strong holder, so it may be collected before first use;
     * showLoadingView then builds a replacement.
     */
    private var weakFragment: WeakReference<LoadingDialog> = WeakReference(LoadingDialog())


    override fun showContentView(show: Boolean) {
        if (show) {
            showStateContent()
        }
    }

    override fun showLoadingView(show: Boolean) {
        try {
            if (show) {
                if (!isFinishing) {
                    val dialog = weakFragment.get() ?: LoadingDialog().also { weakFragment = WeakReference(it) }
                    // Checking isAdded makes a second show request while the dialog is up do
                    // nothing.
                    if (!dialog.isAdded) {
                        dialog.show(this)
                    }
                }
            } else {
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

    /**
     * Left empty, so show(true) for the empty state changes nothing on screen.
     */
    override fun showEmptyView(show: Boolean) {
    }

}
