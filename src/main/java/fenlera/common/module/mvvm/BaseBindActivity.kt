package fenlera.common.module.mvvm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fenlera.common.module.ui.BaseActivityKot

/**
 * A page whose layout is a data-binding layout; binding is set as the content view is.
 */
abstract class BaseBindActivity<B : ViewDataBinding> : BaseActivityKot() {

    lateinit var binding: B

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, layoutRes())
        binding.lifecycleOwner = this
    }
}
