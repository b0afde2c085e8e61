package net.zalrodor.zenvivel.base

/**
 * Callbacks for a bridge call: onStart, then onResult or onError2, then onFinish.
 */
interface JsBridgeCallback {

    fun onResult(data: String)

    fun onError2(data: String)

    fun onStart()

    fun onFinish()

    fun hideLoading()
}
