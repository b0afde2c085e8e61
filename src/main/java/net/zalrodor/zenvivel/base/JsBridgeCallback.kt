package net.zalrodor.zenvivel.base

/**
 * Callbacks for a bridge call: showLoading or showDefaultLoading, then showToast, then hideLoading.
 */
interface JsBridgeCallback {

    fun showToast(data: String)

    fun showLoading(data: String = "")

    fun hideLoading()

    fun showDefaultLoading()

    // The other names presenters and callbacks call these by.
    fun toast(msg: String?) = showToast(msg ?: "")

    fun showMessage(msg: String?) = showToast(msg ?: "")

    fun showError(msg: String?) = showToast(msg ?: "")

    fun showProgressDialog(msg: String) = showLoading(msg)

    fun showProgress() = showDefaultLoading()
}
