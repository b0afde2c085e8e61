package net.zalrodor.zenvivel.base

/**
 * Contract a screen implements so callers can show short messages, and show a loading indicator,
 * with or without a message, or hide it.
 */
interface IBaseView {

    fun showToast(msg: String)
    fun showLoading()

    fun showLoadingWithMsg(msg: String)

    fun hideLoading()
}
