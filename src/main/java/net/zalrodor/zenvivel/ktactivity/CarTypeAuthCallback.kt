/*
 * Handles the server reply with car-type pricing data for the car-type chooser screen. Every
 * outcome first hides the loading indicator. A non-empty body is parsed with Gson. A code of 200
 * with data saves the pay amount, description and rule id to shared preferences, shows the first
 * car-type icon in the header image and lists the other icons. Any other code shows the server's
 * message as a toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.adapter.CarIconListAdapter
import net.zalrodor.zenvivel.model.AuthDataBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils

class CarTypeAuthCallback(private val activity: KChooseCarTypeActivity2) : ApiClient.StringCallback2 {
    override fun onError(e: Exception?) {
        activity.dismissLoading()
    }

    override fun onException() {
        activity.dismissLoading()
    }

    override fun onResponse(jsonStr: String?) {
        activity.dismissLoading()
        // A null or empty body ends handling here, with no message shown.
        if (TextUtils.isEmpty(jsonStr)) {
            return
        }
        val bean = Gson().fromJson(jsonStr, AuthDataBean::class.java)
        if (bean.code == 200) {
            val data = bean.data
            if (data == null) {
                val toast = Toast.makeText(activity, "数据异常，稍后重试", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            } else {
                // Any exception raised while saving preferences or binding views is caught and
                // ignored, so steps done before it stay applied.
                try {
                    // Each field is saved only when present and non-empty; otherwise the value
                    // stored earlier under that key stays.
                    data.payAmount?.let {
                        if (!TextUtils.isEmpty(it)) {
                            SpUtils.put(activity, KChooseCarTypeActivity2.priceKey, it)
                        }
                    }
                    data.payDescribe?.let {
                        if (!TextUtils.isEmpty(it)) {
                            SpUtils.put(activity, KChooseCarTypeActivity2.desKey, it)
                        }
                    }
                    data.ruleId?.let {
                        if (!TextUtils.isEmpty(it)) {
                            SpUtils.put(activity, KChooseCarTypeActivity2.ruleIdKey, it)
                        }
                    }

                    var carTypeIcon = data.carTypeIcon
                    if (carTypeIcon != null && carTypeIcon.isNotEmpty()) {
                        var firstCarTypeIcon = carTypeIcon[0]
                        val requestBuilder: RequestManager = Glide.with(activity)
                        requestBuilder.load(firstCarTypeIcon.icon).dontAnimate().into(activity.findViewById<ImageView>(ViewId.current_car_type_img))
                        // The list is rebuilt from the reply without its first icon, which the
                        // header already shows: with icons A, B, C the header shows A and the list
                        // shows B and C.
                        activity.carTypeIconList.clear()
                        activity.carTypeIconList.addAll(carTypeIcon)
                        activity.carTypeIconList.remove(carTypeIcon[0])
                        activity.findViewById<ListView>(ViewId.car_type_list).adapter = CarIconListAdapter(activity, activity.carTypeIconList)
                    }
                } catch (ignored: Exception) {
                }
            }
        } else {
            val toast = Toast.makeText(activity, bean.msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

}
