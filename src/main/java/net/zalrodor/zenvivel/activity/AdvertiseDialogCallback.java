/*
 * Handles the result of a request for a popup advertisement for EvaluateActivity. A non-empty
 * response is parsed with Gson. Only when its code is 200, data is present and data carries a
 * non-empty URL does it open AdvertisementDialogActivity with that URL under the "url" extra.
 * Every other outcome ends silently or in a log line, so a failed popup leaves the evaluation
 * screen as it is.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import net.zalrodor.zenvivel.activity.webview.AdvertisementDialogActivity;
import net.zalrodor.zenvivel.model.AdvertiseBean;
import net.zalrodor.zenvivel.utils.ApiClient;

// 加载弹窗
class AdvertiseDialogCallback implements ApiClient.StringCallback2 {
    final EvaluateActivity activity;
    /**
     * Request URL, kept only for the log line in onException.
     */
    final String url;

    AdvertiseDialogCallback(EvaluateActivity ctx, String url) {
        this.activity = ctx;
        this.url = url;
    }

    @Override
    public void onError(Exception exc) {
        Log.i("tag", "Exception" + exc.toString());
    }

    @Override
    public void onException() {
        Log.i("exception", "url:" + this.url);
    }

    @Override
    public void onResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            AdvertiseBean advertiseDialog = new Gson().fromJson(response, AdvertiseBean.class);
            if (advertiseDialog.getCode() == 200 && advertiseDialog.getData() != null) {
                String dialogUrl = advertiseDialog.getData().getUrl();
                if (!TextUtils.isEmpty(dialogUrl)) {
                    Intent intent = new Intent(activity, AdvertisementDialogActivity.class);
                    intent.putExtra("url", dialogUrl);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            return;
        }
        Log.i("tag", "数据异常");
    }
}
