/*
 * Handles the Retrofit reply to an advertisement request. When the body has code 200 and its data
 * holds a non-empty url, KAdvertisementDialogActivity is opened over the given KEvaluateActivity
 * with that url as the "url" extra. A failed call only logs the stored request url.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import net.zalrodor.zenvivel.model.AdvertiseBean
import net.zalrodor.zenvivel.web.KAdvertisementDialogActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取广告的回调
 */
internal class AdvertiseCallback(private val activity: KEvaluateActivity,
                                 private val url :String) : Callback<AdvertiseBean> {
    /**
     * Only the request url from the constructor is logged; the Throwable is dropped and no UI is
     * shown.
     */
    override fun onFailure(call: Call<AdvertiseBean>, t: Throwable) {
        Log.i("exception","url:" + url)
    }

    override fun onResponse(call: Call<AdvertiseBean>, response: Response<AdvertiseBean>) {
        // 非 2xx 响应时 body 为空
        val bean = response.body() ?: return
        // Both checks must pass; any other code, or null data, ends silently without a dialog.
        if (bean.code == 200 && bean.data != null) {
            val data = bean.data
            val imageUrl = data?.url
            // isEmpty is true for both null and "", so only a real url starts the dialog.
            if (!TextUtils.isEmpty(imageUrl)) {
                val intent = Intent(activity, KAdvertisementDialogActivity::class.java)
                intent.putExtra("url", imageUrl)
                activity.startActivity(intent)
            }
        }
    }
}
