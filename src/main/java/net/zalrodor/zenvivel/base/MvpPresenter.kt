/*
 * Base presenter that holds its view through a weak reference, so the presenter alone does not
 * keep the view in memory. It also offers a shared call that posts integral data. attachView
 * replaces any earlier reference, and detachView clears it and drops it. isViewAttached only
 * checks that a reference holder exists, so it stays true after attach even if the view itself has
 * been collected.
 */
package net.zalrodor.zenvivel.base

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import net.zalrodor.zenvivel.config.ServerConfig
import okhttp3.MediaType
import java.lang.ref.WeakReference

open class MvpPresenter<V> {

    private var viewRef: WeakReference<V?>? = null

    fun attachView(view: V) {
        viewRef = WeakReference<V?>(view)
    }

    fun isViewAttached(): Boolean {
        return viewRef != null
    }

    fun detachView() {
        if (viewRef != null) {
            viewRef?.clear()
            viewRef = null
        }
    }

    /**
     * Serializes the map as a flat JSON object and posts it to the server's /oreo/vip/integral
     * path. The reply is only logged through LogStringCallback.
     */
    fun postIntegral(map: HashMap<String, String>) {
        val url = ServerConfig.getInstance().baseUrl + "/oreo/vip/integral"
        val json = Gson().toJson(map)
        Logger.d(url)
        Logger.d(json)
        OkHttpUtils.postString().url(url)
            .addHeader("content-type", "application/json;charset:utf-8")
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(json)
            .build()
            .execute(LogStringCallback())
    }
}
