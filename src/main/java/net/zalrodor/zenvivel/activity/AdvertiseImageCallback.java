/*
 * Handles the image advertisement response for EvaluateActivity. A parsed response with status 200
 * and data stores the data in activity.shareData. If that data has an image URL, it shows
 * activity.shareImage and loads the image into it with Glide; other failures fall back to
 * activity.loadBannerAd().
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.model.AdvertiseBean;
import net.zalrodor.zenvivel.utils.ApiClient;

// 图片广告
class AdvertiseImageCallback implements ApiClient.StringCallback2 {
    final EvaluateActivity activity;

    AdvertiseImageCallback(EvaluateActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onError(Exception exc) {
        Logger.d("支付完成广告 onError");
        activity.loadBannerAd();
    }

    @Override
    public void onException() {
        activity.loadBannerAd();
        Logger.d("支付完成广告 onException");
    }

    @Override
    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            AdvertiseBean homePage = new Gson().fromJson(response, AdvertiseBean.class);
            if (homePage.getStatus() == 200) {
                AdvertiseBean.DataBean data = homePage.getData();
                if (data == null) {
                    activity.loadBannerAd();
                    return;
                }
                // Stored before the image check, so shareData stays set even when an empty image
                // sends the flow to the banner fallback.
                activity.shareData = data;
                String image = homePage.getData().getImg();
                if (!TextUtils.isEmpty(image)) {
                    activity.shareImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(image).into(activity.shareImage);
                    return;
                }
                activity.loadBannerAd();
                return;
            }
            activity.loadBannerAd();
            return;
        }
        // An empty response only logs and, unlike the other failure paths, does not load the
        // banner.
        Log.i("tag", "数据异常");
    }
}
