package fenlera.common.module.mvvm

import androidx.databinding.ViewDataBinding

/**
 * A binding page with its view model: the model is created before initialize runs, and the
 * model's loading, network and toast requests reach this page.
 */
abstract class BaseBVMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseBindActivity<B>() {

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    override fun initContentView() {
        super.initContentView()
        viewModel = obtainViewModel(createViewModel())
        viewModel.bindBehavior(this, this)
    }
}
