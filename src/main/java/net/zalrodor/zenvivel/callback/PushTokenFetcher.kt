/*
 * Runnable that asks HMS for a push token and, when a non-empty one comes back, posts a
 * PushRegisterTask with this fetcher and the token to the UI thread. Any exception from getToken
 * becomes null and skips registration. The context must be an Activity, because it is cast to
 * reach runOnUiThread.
 */
package net.zalrodor.zenvivel.callback

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.orhanobut.logger.Logger

/**
 * 华为token获取
 *
 * @property presenter MainPresenter
 * @property context Context
 * @property params HashMap<String, String>
 */
class PushTokenFetcher
    (val presenter: MainPresenter, val context: Context, val params: HashMap<String, String>) : Runnable {

    override fun run() {
        var getTokenObj = try {
            HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM")
        } catch (e: Exception) {
            null
        }
        Logger.d("推送测试 - > 华为推送的token===$getTokenObj")
        if (getTokenObj != null && !TextUtils.isEmpty(getTokenObj.toString())) {
            (context as Activity).runOnUiThread(PushRegisterTask(this, getTokenObj))
        }
    }
}
