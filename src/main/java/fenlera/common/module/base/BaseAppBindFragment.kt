/*
 * Maps the parent fragment's view-state callbacks onto app UI: content and network states forward
 * to showStateContent and showStateRetry only when show is true, empty state is ignored, and
 * loading toggles a LoadingDialog held by weak reference.
 */
package fenlera.common.module.base

import androidx.databinding.ViewDataBinding
import fenlera.common.module.dialog.LoadingDialog
import fenlera.common.module.mvvm.BaseBindFragment
import java.lang.ref.WeakReference

/**
 *
 * 绑定
 *
 * @des 显示默认 Loading、Error 状态布局
 */
abstract class BaseAppBindFragment<B : ViewDataBinding> : BaseBindFragment<B>() {

    /** Loading dialog */
    private var weakFragment = WeakReference(LoadingDialog())

    override fun showContentView(show: Boolean) {
        if (show) {
            showStateContent()
        }
    }

    override fun showLoadingView(show: Boolean) {
        try {
            if (show) {
                // Calls while the fragment is hidden are dropped, so no dialog is created.
                if (!isVisible) return
                val dialog = weakFragment.get()
                    ?: LoadingDialog().also { weakFragment = WeakReference(it) }
                // A cleared weak reference is replaced by a new dialog before it is shown.
                if (!dialog.isAdded) {
                    // Skipping an already added dialog keeps repeated show calls from adding it
                    // twice.
                    dialog.show(this)
                }
            } else {
                if (!isVisible) return
                weakFragment.get()?.dismissAllowingStateLoss()
            }
        } catch (ignore: Exception) {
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
