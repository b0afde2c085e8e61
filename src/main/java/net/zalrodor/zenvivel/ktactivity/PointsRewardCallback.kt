/*
 * Handles the reply to a points claim made from KEvaluateActivity. A JSON code of 200 turns off
 * submitEnabled and switches get_now_tv to a gray success state. Any other code shows the server's
 * msg in a toast. Errors and exceptions are only logged.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.ApiClient
import org.json.JSONException
import org.json.JSONObject

/**
 * 领取积分结果回调
 */
class PointsRewardCallback internal constructor(val activity: KEvaluateActivity) : ApiClient.StringCallback2 {

    override fun onResponse(response:String) {
        Logger.d("领取积分结果:$response")
        try {
            val jsonObject = JSONObject(response)
            // JSONObject keeps a numeric 200 as an Int. A missing code key throws JSONException,
            // which is caught below.
            val  code:Int  = jsonObject.get("code") as Int
            if (code == 200) {
                activity.submitEnabled=false
                activity.findViewById<TextView>(R.id.get_now_tv).text = "领取成功"
                activity.findViewById<TextView>(R.id.get_now_tv).setBackgroundResource(R.drawable.shape_gray5)
                activity.findViewById<TextView>(R.id.get_now_tv).setTextColor(ContextCompat.getColor(activity, R.color.gray2))

            } else {
                // A missing msg key throws JSONException, so no toast appears and the trace is
                // printed instead.
                var msg:String  =  jsonObject.get("msg") as String
                val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onError(e: Exception) {
        Logger.d("领取积分结果:$e")
    }

    override fun onException() {
        Logger.d("领取积分结果失败")
    }


}
