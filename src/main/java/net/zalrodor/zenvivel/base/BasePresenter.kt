/*
 * Keeps a weak reference to a view, so the presenter does not hold the view in memory by itself.
 * attachView sets the reference, detachView clears it, and isAttach reports whether a reference is
 * held. getIntegrals sends a map as JSON to a fixed path on the configured host.
 */
package net.zalrodor.zenvivel.base

import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.lang.ref.WeakReference
import java.util.HashMap

import net.zalrodor.zenvivel.http.ServerSwitch
import net.zalrodor.zenvivel.utils.DebugLog

import okhttp3.Call
import okhttp3.MediaType

open class BasePresenter<V> {
    /**
     * Null until attachView runs and again after detachView.
     */
    private var view: WeakReference<V>? = null

    /**
     * 关联presenter
     */
    fun attachView(view: V) {
        this@BasePresenter.view = WeakReference(view)
    }

    /**
     * 解除关联
     */
    fun detachView() {
        if (view != null) {
            view?.clear()//清除弱引用
            view = null
        }
    }

    /**
     * isAttach
     */
    fun isAttach(): Boolean {
        // This only checks that the wrapper exists, so it can return true after the view itself
        // has been garbage collected.
        return if (view == null) {
            false
        } else {
            true
        }
    }


    /**
     * 获取积分规则
     */
    fun getIntegrals(map: HashMap<String, String>) {
        // The URL is the host string from the server switch followed by /oreo/vip/integral.
        val geListPath = "${ServerSwitch.getInstance().host}${"/oreo/vip/integral"}"
        val json = Gson().toJson(map)
        DebugLog.i(geListPath)
        DebugLog.i(json)
        // The request runs asynchronously; both callbacks only log, so nothing is passed back to
        // the view.
        OkHttpUtils
                .postString()
                .url(geListPath)
                .addHeader("content-type", "application/json;charset:utf-8")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(object : StringCallback() {


                    override fun onError(call: Call, e: Exception, id: Int) {
                        DebugLog.i(e.toString())

                    }

                    override fun onResponse(response: String, id: Int) {
                        DebugLog.i(response)

                    }
                })
    }

}
