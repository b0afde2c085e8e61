package fenlera.common.module.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fenlera.common.module.utils.ToastUtils
import fenlera.uikit.module.dialog.BaseDialogFragment2

/**
 * A dialog page with a data-binding layout and its view model, both made before initialize runs.
 */
abstract class BaseBVMDialogFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseDialogFragment2(),
    ViewBehavior {

    lateinit var binding: B

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    override val dialogStyle: Int? = null

    override val dialogTheme: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView?.let { return it }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        viewModel = obtainViewModel(createViewModel())
        viewModel.bindBehavior(this, this)
        setRootView(binding.root)
        initialize(savedInstanceState)
        return binding.root
    }

    override fun showToast(event: ToastEvent) {
        if (event.content != null) {
            ToastUtils.showToast(event.content, event.showLong)
        } else if (event.contentResId != null) {
            ToastUtils.showToast(getString(event.contentResId), event.showLong)
        }
    }
}
