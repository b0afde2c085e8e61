/*
 * Stores the "newHome" flag in SpUtils from the server's page-switch reply. A failed call, a
 * non-200 status, or a missing body, data or newPage writes 1. When newPage.open is not 1, it
 * writes 0. When open is 1, it writes 0 if filterPage lists "newHome" and 1 otherwise. The one
 * path that writes nothing is open equal to 1 with filterPage null.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.FlutterSwitchBean
import net.zalrodor.zenvivel.utils.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FlutterSwitchCallback(private val activity: KLoadActivity) : Callback<FlutterSwitchBean> {
    override fun onFailure(call: Call<FlutterSwitchBean>, t: Throwable) {
        SpUtils.put(activity, "newHome", 1)
        Logger.d("测试 onFailure  " + t.message)
    }

    override fun onResponse(call: Call<FlutterSwitchBean>, response: Response<FlutterSwitchBean>) {
        if (response.code() == 200) {
            if (response.body() != null && response.body()!!.data != null && response.body()!!.data.newPage != null) {
                val newPage = response.body()!!.data.newPage
                val open = newPage.open
                if (open != null && open == 1) {
                    Logger.d("测试  检测开启过滤")
                    if (newPage.filterPage != null) {
                        // The map only acts as a set for the containsKey lookup, and duplicate
                        // names collapse into one entry. For example, filterPage ["newHome","x"]
                        // writes 0, while ["x"] writes 1.
                        val map = HashMap<String, String>()
                        for (page in response.body()!!.data.newPage.filterPage) {
                            map[page] = page
                        }
                        if (map.containsKey("newHome")) {
                            SpUtils.put(activity, "newHome", 0)
                        } else {
                            SpUtils.put(activity, "newHome", 1)
                        }
                        Logger.d("测试  检测情况 " + map.containsKey("newHome"))
                    }
                } else {
                    SpUtils.put(activity, "newHome", 0)
                }
            } else {
                SpUtils.put(activity, "newHome", 1)
            }

        } else if (response.code() == 500) {
            SpUtils.put(activity, "newHome", 1)
        } else {
            SpUtils.put(activity, "newHome", 1)
        }
    }
}
