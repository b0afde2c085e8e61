/*
 * Runs the same advertisement flow as the Retrofit callback, but for ApiClient's string callback.
 * The raw response is parsed with Gson into AdvertiseBean. When code is 200 and data carries a
 * non-empty url, KAdvertisementDialogActivity is started with it as the "url" extra. Empty
 * responses, errors and exceptions only write to the log.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import net.zalrodor.zenvivel.model.AdvertiseBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.web.KAdvertisementDialogActivity

/**
 * 获取广告的回调
 */
internal class AdvertiseResultListener(private val activity: KEvaluateActivity,
                                       private val url :String): ApiClient.StringCallback2 {
    override fun onResponse(response: String) {
        if(!TextUtils.isEmpty(response)) {
            // Parsing happens only after the emptiness check, so Gson always gets non-empty text
            // here.
            val bean = Gson().fromJson(response,AdvertiseBean::class.java)
            if (bean.code == 200 && bean.data != null) {
                val data = bean.data
                val imageUrl = data?.url
                if (!TextUtils.isEmpty(imageUrl)) {
                    val intent = Intent(activity, KAdvertisementDialogActivity::class.java)
                    intent.putExtra("url", imageUrl)
                    activity.startActivity(intent)
                }
            }

        } else {
            Log.i("tag","数据异常")
        }
    }

    /**
     * onError logs the exception itself, while onException below logs only the url given to the
     * constructor.
     */
    override fun onError(e: Exception) {
        Log.i("tag","Exception" + e)
    }

    override fun onException() {
        Log.i("exception","url:" + url)
    }
}
