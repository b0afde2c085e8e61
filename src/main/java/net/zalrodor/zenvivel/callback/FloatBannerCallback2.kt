/*
 * Caches the splash ad returned to HomePresenter. When the status is 200 and data is present, a
 * non-empty image URL is preloaded into Glide, and the data is saved as JSON under splash_ad. No
 * path here calls runRequestFinished, and any exception is caught and ignored.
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

class FloatBannerCallback2 internal constructor(private val presenter: HomePresenter) : Callback<FloatBannerDataBean> {

    override fun onFailure(call: Call<FloatBannerDataBean>, t: Throwable) {
        Logger.d("失败")
    }

    override fun onResponse(call: Call<FloatBannerDataBean>, response: Response<FloatBannerDataBean>) {
        try {
            val bean = response.body() as FloatBannerDataBean
            if (bean.status == 200) {
                val mData=bean.data?:return
                if(!TextUtils.isEmpty(mData.img)){
                    // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, so a later
                    // load of the same URL can be served from the cache.
                    Glide.with(presenter.activity!!).load(mData.img).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
                }
                SpUtils.put(presenter.activity,"splash_ad",Gson().toJson(bean.data))
            }
        }catch (e:Exception){
        }

    }

}
