package fenlera.common.module.mvvm

import androidx.databinding.ViewDataBinding

/**
 * A binding fragment with its view model, created before initialize runs.
 */
abstract class BaseBVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseBindFragment<B>() {

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    override fun onBindCreated() {
        viewModel = obtainViewModel(createViewModel())
        viewModel.bindBehavior(viewLifecycleOwner, this)
    }
}
