/*
 * Handles the ad response on the evaluate screen: it stores the returned data on the activity and,
 * when that data carries an image URL, makes the ad image view visible and loads the picture into
 * it with Glide; a failed call is only logged.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.AdvertiseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertiseCallback2(private val activity: KEvaluateActivity) : Callback<AdvertiseBean> {

    override fun onResponse(call: Call<AdvertiseBean>, response: Response<AdvertiseBean>) {
        val advertiseBean = response.body() ?: return
        // Assigned before the null check, so a response whose data is null still replaces any
        // earlier adBean with null.
        activity.adBean = advertiseBean.data
        if (activity.adBean == null) {
            return
        }
        val advertiseData = activity.adBean!!
        val imgUrl = advertiseData.img
        if (!TextUtils.isEmpty(imgUrl)) {
            (activity.findViewById(R.id.success_ad_img) as ImageView).visibility = View.VISIBLE
            Glide.with(activity)
                    .load(imgUrl)
                    .into(activity.findViewById(R.id.success_ad_img) as ImageView)
        }
    }


    override fun onFailure(call: Call<AdvertiseBean>, throwable: Throwable) {
        Logger.d("支付完成广告 onException")
    }
}
