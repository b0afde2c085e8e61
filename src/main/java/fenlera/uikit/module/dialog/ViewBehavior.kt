package fenlera.uikit.module.dialog

/**
 * What a view model may ask of the page that shows it.
 */
interface ViewBehavior {

    fun showContentView(show: Boolean)

    fun showLoadingView(show: Boolean)

    fun showNetworkView(show: Boolean)

    fun showEmptyView(show: Boolean)

    fun navigate(page: Any)

    fun backPress(`object`: Any?)

    fun finishPage(`object`: Any?)
}
