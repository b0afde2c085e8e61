/*
 * A base dialog fragment that either inflates getLayoutId() or reuses a view passed to
 * setRootView, then applies the window size, gravity, animation, dim and alpha values stored by
 * its setters. The setters only store values. updateAttributes copies them onto the window in
 * onStart, so a change made after start takes effect only when updateAttributes is called again.
 * It can attach two state views, one around the injectTarget() view and one around the host
 * activity, and it sends retry clicks to goRetryClick. Coroutines launched in its MainScope are
 * cancelled in onDestroy.
 */
package fenlera.uikit.module.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fenlera.uikit.module.R
import fenlera.uikit.module.router.Router
import fenlera.uikit.module.stateview.StateView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseDialogFragment2 : AppCompatDialogFragment(), CoroutineScope by MainScope(),
    ViewBehavior {

    var rootView: View? = null
        private set

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so by default the dialog is as wide
     * as its window allows.
     */
    private var width: Int = -1
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var gravity: Int = Gravity.CENTER
    private var animRes: Int = -1

    @FloatRange(from = 0.0, to = 1.0)
    private var dimAmount = 0.5f

    @FloatRange(from = 0.0, to = 1.0)
    private var alpha = 1f

    open var actionCallback: ((action: String) -> Unit)? = null



    private var mStateView: StateView? = null

    private var mAllStateView: StateView? = null

    fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        this.alpha = alpha
    }

    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    fun setAnimationRes(animRes: Int) {
        this.animRes = animRes
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    /**
     * Call this only while the fragment is attached, because setStateView calls requireActivity().
     * onCreateView then returns this view instead of inflating getLayoutId(), and initialize is
     * not called.
     */
    fun setRootView(rootView: View) {
        this.rootView = rootView
        setStateView();
    }

    /**
     * The target state view is created only when injectTarget() returns a view, but the
     * activity-wide one is always injected. Only the activity-wide one gets the retry listener.
     */
    private fun setStateView() {
        injectTarget()?.let {
            mStateView = StateView.inject(it)
        }

        mAllStateView = StateView.inject(requireActivity())
        mAllStateView?.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                goRetryClick()
            }
        })

    }

    open fun injectTarget(): View? {
        return null
    }

    /**
     * 弹框风格
     */
    abstract val dialogStyle: Int?

    /**
     * 弹框的主题
     */
    @get:StyleRes
    abstract val dialogTheme: Int?

    /**
     * 子类继承自定义触发事件
     */
    open fun addListener(action: ((action: String) -> Unit)?) {
        this.actionCallback = action
    }

    abstract fun initialize(savedInstanceState: Bundle?)

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun isShowing(): Boolean = this.isAdded && dialog?.isShowing == true


    /**
     * StateView
     */
    open fun goRetryClick() {

    }

    open fun showStateRetry() {
        mAllStateView?.showRetry()
    }

    open fun showStateContent() {
        mAllStateView?.showContent()
        mStateView?.showContent()
    }

    /**
     * A positive layout id replaces the empty layout before it is shown, while the default 0 keeps
     * the current one. Only the injectTarget() state view is affected.
     */
    open fun showStateEmpty(dialogLayout: Int = 0) {
        if (dialogLayout > 0) {
            mStateView?.emptyResource = dialogLayout
        }
        mStateView?.showEmpty()
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // A null style falls back to STYLE_NO_TITLE, and a null theme falls back to the library's
        // common dialog theme.
        setStyle(dialogStyle ?: STYLE_NO_TITLE, dialogTheme ?: R.style.lib_uikit_CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        // The view is first detached from any earlier parent so a reused rootView can be added
        // again. initialize runs only when the layout is inflated here, right after rootView is
        // assigned.
        return rootView ?: kotlin.run {
            rootView = inflater.inflate(getLayoutId(), container, false)
            initialize(savedInstanceState)
            return@run rootView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        cancel()
        // Clearing these listeners stops the activity's state view from keeping a reference to
        // this fragment after it is destroyed.
        mAllStateView?.setOnRetryClickListener(null)
        mAllStateView?.setOnLoadingClickListener(null)
        mAllStateView?.setOnInflateListener(null)
        super.onDestroy()
    }

    override fun onStart() {
        try {
            // The attributes are set before super.onStart, which shows the dialog. If either step
            // throws, for example because the window is null, the dialog is dismissed instead.
            updateAttributes()
            super.onStart()
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }

    }


    /**
     * 显示 dialog to activity
     * @param activity
     * @param tag String 标识符
     */
    open fun show(activity: FragmentActivity, tag: String? = null) {
        val manager = activity.supportFragmentManager
        // With no tag given, every instance uses the same fixed string "javaClass" as its tag.
        showAllowStateLoss(manager, tag ?: "javaClass")
    }


    open fun show(fragment: Fragment, tag: String? = null) {
        // Uses the child fragment manager, so the dialog is managed together with the host
        // fragment's children.
        val manager = fragment.childFragmentManager
        showAllowStateLoss(manager, tag ?: "javaClass")
    }

    fun updateAttributes() {
        dialog?.let {
            it.window!!.apply {
                // Assigning attributes back to the window, not just changing the object, is what
                // makes the window apply the new values.
                attributes = attributes.apply {
                    width = this@BaseDialogFragment2.width
                    height = this@BaseDialogFragment2.height
                    gravity = this@BaseDialogFragment2.gravity
                    windowAnimations = this@BaseDialogFragment2.animRes
                    dimAmount = this@BaseDialogFragment2.dimAmount
                    alpha = this@BaseDialogFragment2.alpha
                }
            }
        }
    }


}
