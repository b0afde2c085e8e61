/*
 * Reads the user info reply for the main screen and turns its myinfo entries into red dot and new
 * version flags. When HTTP and server codes are both 200 and myinfo has entries, it first posts a
 * StationTab TYPE_10 event with "false" on the default EventBus. It then checks each entry by
 * type. Flags are only ever set to true here.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.text.TextUtils
import com.orhanobut.logger.Logger
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.model.UserInfoBean
import net.zalrodor.zenvivel.myview.StationTab
import net.zalrodor.zenvivel.utils.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoCallback(
   val presenter: MainPresenter,
   val context: Context
) : Callback<UserInfoBean> {
    override fun onFailure(call: Call<UserInfoBean>, t: Throwable) {
        Logger.d("获取用户身份失败")
    }

    override fun onResponse(call: Call<UserInfoBean>, response: Response<UserInfoBean>) {
        Logger.d("获取用户身份成功"+response.code())
        if (response.code() == 200) {
            val body = response.body() as UserInfoBean
            if (body.code == 200) {
                val data = body.data
                val myinfo = data!!.myinfo
                // A null or empty list returns before the event is posted, so no flag changes.
                if (myinfo.isNullOrEmpty()) return
                EventBus.getDefault().post(StationTab(StationTab.TYPE_10,"false"))
                for (i in myinfo.indices) {
                    val type = myinfo[i].type
                    val value = myinfo[i].value
                    when (type) {
                        // For example, value "3" sets hasRedPoint while "0" or an empty value
                        // leaves it alone.
                        1, 13 -> if (!TextUtils.isEmpty(value) && value != "0") {
                            SpUtils.put(context, "hasRedPoint", true)
                        }
                        16 -> if (!TextUtils.isEmpty(value) && "1" == value) {
                            SpUtils.put(context, "is_new_version", true)
                        }
                        31 -> {
                            // A missing objValue skips only this entry, not the rest of the list.
                            val objValue1 = myinfo[i].objValue ?: continue
                            // Unlike the other types, this one goes straight to the view instead
                            // of being stored.
                            if (objValue1.status == 0 || objValue1.status == 1) {
                                presenter.view.isHasRedPoint(true)
                            }
                        }
                        else -> {
                        }
                    }
                }
                return
            }
        }
    }
}
