/*
 * Base activity that runs a fixed setup sequence in onCreate. It registers with AppManager and
 * makes the status bar transparent, with a fallback color. It injects router arguments, then calls
 * the subclass hooks: initIntent, initContentView, the toolbar setup, initialize and setStateView.
 * Last, it subscribes to network changes. Network callbacks and the ViewBehavior methods (toast,
 * navigate, back, finish) drive the two optional StateView instances and the toast helper, and
 * onDestroy undoes both registrations.
 */
package fenlera.common.module.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import fenlera.common.module.mvvm.ToastEvent
import fenlera.common.module.mvvm.ViewBehavior
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.SystemUIUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.network.NetworkListenerHelper
import fenlera.common.module.utils.network.NetworkStatus
import fenlera.uikit.module.router.Router
import fenlera.uikit.module.stateview.StateView

abstract class BaseActivityKot : AppCompatActivity(), ViewBehavior, NetworkListenerHelper.NetworkConnectedListener {

	/**
	 * Assigned in initViewHeader during onCreate, so reading it before that point throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var barHelper: ToolBarHelperUtilBuilder
	/**
	 * Covers the whole activity and carries the retry listener. It stays null until setStateView
	 * runs.
	 */
	private var mAllStateView: StateView? = null
	/**
	 * Exists only when injectTarget returns a view, so calls through it are silently skipped
	 * otherwise.
	 */
	private var mStateView: StateView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The layout is set before the toolbar and StateView attach to it, and setStateView runs
		// after initialize so that injectTarget can return views created there.
		AppManager.getInstance().addActivity(this)

		// 2.沉浸状态栏
		SystemUIUtils.transparentStatusBar(this)
		// When dark status-bar icons cannot be set (false is returned), the bar falls back to a
		// translucent black color instead.
		val setStatusBarDarkTheme = SystemUIUtils.setStatusBarDarkTheme(this, true)
		if (!setStatusBarDarkTheme) {
			// 半透明黑色状态栏
			SystemUIUtils.setStatusBarColor(this, 0x55000000)
		}

		// 路由参数注入
		Router.inject(this)

		// 3.init Intent
		initIntent()

		// 4.init Layout
		initContentView()

		// 5.initViewHeader
		initViewHeader()

		// 6.initialize
		initialize(savedInstanceState)

		// 7.初始化StateView组件
		setStateView()

		// 8.注册监听
		NetworkListenerHelper.addListener(this)
	}

	override fun onDestroy() {
		// Removing the listener before finishing stops network callbacks from reaching this
		// destroyed instance.
		NetworkListenerHelper.removeListener(this)
		AppManager.getInstance().finishActivity(this)
		super.onDestroy()
	}
	//===============================状态条配置部分===============================
	/**
	 * 初始化ToolBar配置
	 */
	open fun initBarHelperConfig(): BarHelperConfig? {
		return BarHelperConfig.builder()
			.build()
	}

	@LayoutRes
	abstract fun layoutRes(): Int
	open fun initContentView() {
		setContentView(layoutRes())
	}

	private fun initViewHeader() {
		// Activity标题栏初始化
		barHelper = ToolBarHelperUtil.builder()
		// An override of initBarHelperConfig that returns null makes this !! throw during
		// onCreate.
		barHelper.setBarHelperConfig(initBarHelperConfig()!!.apply {
			activity = this@BaseActivityKot
		})
		barHelper.build().init()
	}

	override fun getResources(): Resources {

		val resources = super.getResources()
		val configuration = resources.configuration
		val metrics = resources.displayMetrics
		// Pins the font scale to 1 so the system font-size setting does not enlarge text. For
		// example, with fontScale 1.3 and density 3, scaledDensity becomes 3 instead of 3.9. Newer
		// APIs return resources from a new configuration context, while older ones update the
		// existing resources in place.
		if (configuration.fontScale != 1f) {
			configuration.fontScale = 1f
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				val configure = createConfigurationContext(configuration)
				return configure.resources.also {
					metrics.scaledDensity = metrics.density * configuration.fontScale
				}
			} else {
				resources.updateConfiguration(configuration, metrics)
			}
		}

		return resources
	}

	open fun initIntent() {}

	//网络连接回调
	override fun onNetworkConnected(connected: Boolean, networkStatus: NetworkStatus) {
		//网络状态和描述
		val status = networkStatus.status
		val desc = networkStatus.desc
		// On connect, both state views return to content before netWorkSuccess runs. On
		// disconnect, no state view is changed here; that is left to netWorkFailure.
		if (connected) {
			showStateContent()
			netWorkSuccess()
		} else {
			netWorkFailure()
		}
	}

	open fun netWorkSuccess() {
	}

	open fun netWorkFailure() {
	}
	//===============================状态条配置部分结束===============================

	//================================stateView配置===============================
	open fun setStateView() {
		//注入stateView目标View
		injectTarget()?.also { target ->
			mStateView = StateView.inject(target)
		}

		//整个页面的状态View
		mAllStateView = StateView.inject(this)
		// Retry taps on the full-page view are forwarded to goRetryClick, which does nothing
		// unless overridden.
		mAllStateView?.setOnRetryClickListener(object : StateView.OnRetryClickListener {
			override fun onRetryClick() {
				goRetryClick();
			}
		});
	}

	//需要的情况下由子类进入具体实现
	open fun injectTarget(): View? {
		return null
	}

	open fun goRetryClick() {
	}

	open fun showStateContent() {
		mAllStateView?.showContent()
		mStateView?.showContent()
	}

	open fun showStateRetry() {
		mAllStateView?.showRetry()
	}

	open fun showStateEmpty(emptyStringId: Int = 0) {
		// The default 0 keeps the current empty text, and only a positive id replaces it. This
		// acts on mStateView alone.
		if (emptyStringId > 0) {
			mStateView?.setEmptyResource(emptyStringId)
		}
		mStateView?.showEmpty()
	}
	//================================stateView配置结束===============================

	/**
	 * get current instance's simple name
	 */
	val simpleBaseName: String
		get() {
			return this::class.java.simpleName
		}

	fun showToast(text: String, showLong: Boolean = false) {
		showToast(ToastEvent(content = text, showLong = showLong))
	}

	fun showToast(@StringRes text: Int, showLong: Boolean = false) {
		showToast(ToastEvent(contentResId = text, showLong = showLong))
	}

	override fun showToast(event: ToastEvent) {
		// Text content wins over contentResId. When both are null, no toast is shown.
		if (event.content != null) {
			ToastUtils.showToast(event.content!!, event.showLong)
		} else if (event.contentResId != null) {
			ToastUtils.showToast(getString(event.contentResId!!), event.showLong)
		}
	}

	override fun navigate(page: Any) {
		// page must be a Class, otherwise the cast throws ClassCastException.
		startActivity(Intent(this, page as Class<*>))
	}

	override fun backPress(`object`: Any?) {
		// The argument is ignored.
		onBackPressed()
	}

	override fun finishPage(`object`: Any?) {
		finish()
	}

	/**
	 * 初始化(代替onCreate方法)
	 *
	 * @param savedInstanceState
	 */
	abstract fun initialize(savedInstanceState: Bundle?)

}
