/*
 * Fetches the floating banner data for the station list. On a 200 status it warms Glide's disk
 * cache for the banner image and stores the whole data object as JSON under the splash_ad
 * preference. Failures are only logged, and any exception during response handling is swallowed.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.utils.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 说明：悬浮球回调类
 */

class FloatBannerCallback3(presenter: StationListPresenter) : Callback<FloatBannerDataBean> {
    private var presenter: StationListPresenter? = null
    override fun onFailure(call: Call<FloatBannerDataBean>, t: Throwable) {
        Logger.d("失败")
    }

    override fun onResponse(call: Call<FloatBannerDataBean>, response: Response<FloatBannerDataBean>) {
        try {
            val bean = response.body()!!
            // status is converted with toInt, so a null or non-numeric status throws and ends
            // silently in the catch below.
            if (bean.status!!.toInt() == 200) {
                val data = bean.data ?: return

                    val img = data.img
                if (!TextUtils.isEmpty(img)) {
                    Glide.with(presenter!!.activity).load(img)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .preload()
                    // The same URL is preloaded again through asGif, caching it for a GIF load as
                    // well as a normal one.
                    Glide.with(presenter!!.activity).asGif().load(img)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .preload()
                }
                SpUtils.put(presenter!!.activity, "splash_ad", Gson()!!.toJson(data))
            }
        } catch (e: Exception) {
        }

    }

    init {
        this.presenter = presenter
    }
}
