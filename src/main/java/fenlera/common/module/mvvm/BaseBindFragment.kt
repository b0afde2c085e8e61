package fenlera.common.module.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.network.NetworkListenerHelper
import fenlera.common.module.utils.network.NetworkStatus
import fenlera.uikit.module.router.Router
import fenlera.uikit.module.stateview.StateView

/**
 * A fragment page whose layout is a data-binding layout, with the same hooks as the activity
 * pages: route arguments injected, initialize, state views, network changes, and
 * onFragmentResume each time it becomes the visible page.
 */
abstract class BaseBindFragment<B : ViewDataBinding> : Fragment(), ViewBehavior,
    NetworkListenerHelper.NetworkConnectedListener {

    lateinit var binding: B

    private var mAllStateView: StateView? = null
    private var mStateView: StateView? = null

    @LayoutRes
    abstract fun layoutRes(): Int

    abstract fun initialize(savedInstanceState: Bundle?)

    open fun injectTarget(): View? = null

    open fun initBarHelperConfig(): BarHelperConfig? = BarHelperConfig.builder().build()

    open fun onFragmentResume() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes(), container, false)
        binding.lifecycleOwner = this
        // the page's view is a frame round its layout that also holds the whole-page state view, so the
        // container (a pager knows its pages by this view) keeps it when the state view comes in
        return FrameLayout(inflater.context).apply {
            layoutParams = binding.root.layoutParams
            addView(binding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindCreated()
        initialize(savedInstanceState)
        setStateView()
        NetworkListenerHelper.addListener(this)
    }

    /** Runs between the binding and initialize. */
    internal open fun onBindCreated() {}

    override fun onDestroyView() {
        NetworkListenerHelper.removeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && !isHidden) {
            onFragmentResume()
        }
    }

    @Deprecated("ViewPager adapters still report page visibility this way")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onFragmentResume()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            onFragmentResume()
        }
    }

    private fun setStateView() {
        injectTarget()?.also { mStateView = StateView.inject(it) }
        mAllStateView = StateView.inject(requireView())
        mAllStateView?.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                goRetryClick()
            }
        })
    }

    open fun goRetryClick() {}

    open fun showStateContent() {
        mAllStateView?.showContent()
        mStateView?.showContent()
    }

    open fun showStateRetry() {
        mAllStateView?.showRetry()
    }

    open fun showStateEmpty(@LayoutRes emptyLayout: Int = 0) {
        if (emptyLayout > 0) {
            mStateView?.setEmptyResource(emptyLayout)
        }
        mStateView?.showEmpty()
    }

    override fun onNetworkConnected(connected: Boolean, networkStatus: NetworkStatus) {
        if (connected) {
            showStateContent()
            netWorkSuccess()
        } else {
            netWorkFailure()
        }
    }

    open fun netWorkSuccess() {}

    open fun netWorkFailure() {}

    override fun showToast(event: ToastEvent) {
        if (event.content != null) {
            ToastUtils.showToast(event.content, event.showLong)
        } else if (event.contentResId != null) {
            ToastUtils.showToast(getString(event.contentResId), event.showLong)
        }
    }

    override fun navigate(page: Any) {
        startActivity(Intent(requireContext(), page as Class<*>))
    }

    override fun backPress(`object`: Any?) {
        requireActivity().onBackPressed()
    }

    override fun finishPage(`object`: Any?) {
        requireActivity().finish()
    }
}
