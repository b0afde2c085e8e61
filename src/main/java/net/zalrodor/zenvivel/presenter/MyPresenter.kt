/*
 * Drives the profile screen: it fetches the user's info items, a banner list and a second ad feed,
 * and saves or deletes an id with the server, reporting to the IMyView. getUserItemInfo first
 * blanks a set of SharedPreferences keys through SPUtils, then writes keys per item type, and
 * calls onResponseItemUI only after all writes. Each method makes one Retrofit call through
 * MyModel and handles the result in its own callback. No state is shared between methods except
 * the stored preferences.
 */
package net.zalrodor.zenvivel.presenter

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson

import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.model.EplusAdBean
import net.zalrodor.zenvivel.model.IMyView
import net.zalrodor.zenvivel.model.MyBannerBean
import net.zalrodor.zenvivel.model.MyModel
import net.zalrodor.zenvivel.model.UserInfoBean
import net.zalrodor.zenvivel.model.WalletBean
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.PhoneUtils
import net.zalrodor.zenvivel.utils.SPUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPresenter(val mView: IMyView) : BasePresenter<IMyView>() {
    /**
     * Created eagerly; every call goes through ?. so a null model would make a method do nothing.
     */
    private var mModel: MyModel? = MyModel()

    /**
     * 获取用户身份信息
     */
    fun getUserItemInfo(context: Context) {
        // Blanking these keys before the request means a type the server no longer sends leaves an
        // empty value (or "0" for favorites_list_count) rather than an older one. Keys written
        // only by item types, such as hasRedPoint or the is_* flags, are not reset here.
        SPUtils.put(context,"my_card_num","")//车服号码
        SPUtils.put(context, "couponcount", "")//卡券数量
        SPUtils.put(context, "save_money", "")//省了多少钱
        SPUtils.put(context, "useridentity", "")//用户身份
        SPUtils.put(context, "favorites_list_count", "0")//收藏
        SPUtils.put(context, "corporate_privilege","")//车队特权
        SPUtils.put(context, "obj_value","")//VIP是否过期
        SPUtils.put(context, "my_car_type_url","")//车标跳转的链接
        SPUtils.put(context, "my_car_type_url_value","")//车标跳转的value
        mModel?.getUserInfo(object : Callback<UserInfoBean> {
            override fun onFailure(call: Call<UserInfoBean>, t: Throwable) {
                DebugLog.e("获取用户身份失败")
                mView.showToast("获取数据失败，稍后重试")
            }

            override fun onResponse(call: Call<UserInfoBean>, response: Response<UserInfoBean>) {
                DebugLog.e("获取用户身份成功" + response.code())

                // HTTP 200 leads to a switch on the body's own code: 200 processes the items, 666
                // passes msg to PhoneUtils.toLogout, and anything else shows msg. Other HTTP codes
                // show a generic failure toast.
                if (response.code() == 200) {
                    val body = response.body() as UserInfoBean
                    val codeNum = body.code
                    when (codeNum) {
                        200 -> {
                            val data = body.data
                            val myinfo = data.myinfo
                            // A null or empty myinfo skips both the item writes and
                            // onResponseItemUI, leaving only the blanked keys.
                            if (myinfo != null && !myinfo.isEmpty()) {
                                val size = myinfo.size
                                for (i in 0 until size) {
                                    val type = myinfo[i].type
                                    val value = myinfo[i].value
                                    val url = myinfo[i].url

                                    // Types not listed are ignored. Several cases set a flag key
                                    // to true but store the amount only when it is non-empty, so
                                    // the flag can be set while the amount key keeps an older
                                    // value.
                                    when (type) {
                                        5 -> {
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "couponcount", value)     //卡券数量
                                            }
                                        }
                                        9 -> {
                                            SPUtils.put(context, "is_show_vipcardcount", true)
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "vipcardcount", value)
                                            }
                                        }
                                        10 -> {
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "save_money", value)
                                            }
                                        }
                                        14 -> {
                                            SPUtils.put(context, "is_e_caed_user", true)
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "e_card_money", value)
                                            }
                                        }
                                        16 -> {
                                            // Only the exact string "1" sets the red-point and
                                            // new-version flags; any other value writes nothing.
                                            if (!TextUtils.isEmpty(value) && "1" == value) {
                                                SPUtils.put(context, "hasRedPoint", true)
                                                SPUtils.put(context, "is_new_version", true)
                                            }
                                        }
                                        17 -> {
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "user_nice_name", value)
                                            }
                                        }
                                        15 -> {
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "user_header_portrait", value)
                                            }
                                        }
                                        18 -> {
                                            SPUtils.put(context, "is_shancheng_caed_user", true)
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "shancheng_card_money", value)
                                            }
                                        }
                                        11 -> {
                                            SPUtils.put(context, "is_car_team_user", true)
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "car_team_card_money", value)
                                            }
                                        }
                                        12 -> {
                                            SPUtils.put(context, "is_person_user", true)
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "person_card_money", value)
                                            }
                                        }
                                        21 -> {
                                            SPUtils.put(context,"my_card_num",value)
                                        }
                                        // A count that is neither empty nor "0", for example "3",
                                        // sets hasRedPoint and stores "3". Otherwise message_count
                                        // is cleared to an empty string and hasRedPoint is left as
                                        // it was.
                                        1 -> if (!TextUtils.isEmpty(value)
                                                && "0" != value) {
                                            SPUtils.put(context, "hasRedPoint", true)
                                            SPUtils.put(context, "message_count", value)
                                        } else {
                                            SPUtils.put(context, "message_count", "")
                                        }
                                        23 -> SPUtils.put(context, "useridentity", value)
                                        // This type skips preferences and passes the item itself
                                        // to the view during the loop, so it arrives before
                                        // onResponseItemUI.
                                        24 -> mView.onResponseYIDouUI(myinfo[i])
                                        25 -> {
                                            SPUtils.put(context, "corporate_privilege", value)
                                            SPUtils.put(context, "corporate_privilege_url", myinfo[i].url)
                                        }
                                        26 -> {
                                            SPUtils.put(context, "favorites_list_count", value)//收藏
                                        }
                                        27->{
                                            SPUtils.put(context, "number_plate", value)
                                        }
                                        28->{
                                            SPUtils.put(context, "my_vip_url", url)
                                            val objValue = myinfo[i].objValue
                                            if (objValue != null){
                                                // objValue is stored as its Gson JSON form; when it
                                                // is null, obj_value keeps the empty string set
                                                // before the request.
                                                SPUtils.put(context,"obj_value", Gson().toJson(objValue))
                                            }
                                        }
                                        29->{
                                            // url is stored even if it is empty, while
                                            // my_car_type_url_value stays at the blanked empty
                                            // string when value is empty.
                                            SPUtils.put(context, "my_car_type_url", url)
                                            if (!TextUtils.isEmpty(value)) {
                                                SPUtils.put(context, "my_car_type_url_value", value)
                                            }
                                        }
                                    }
                                }
                                // Called once, after every item has been written, with the raw
                                // item list.
                                mView.onResponseItemUI(myinfo)
                            }
                        }
                        666 -> {
                            val msg = body.msg
                            PhoneUtils.toLogout(context, msg)

                        }
                        else -> {
                            val msg = body.msg
                            mView.showToast(msg)
                        }
                    }
                } else {
                    mView.showToast("获取数据失败，稍后重试")
                }
            }

        })
    }

    /**
     * 获取轮播数据
     */
    fun getAdData(context: Context) {
        mModel?.getAdData(context, object : Callback<MyBannerBean> {
            override fun onResponse(call: Call<MyBannerBean>, response: Response<MyBannerBean>) {
                // The catch covers a missing body, whose cast to the non-null MyBannerBean throws,
                // as well as errors raised in the view callback.
                try {
                    if (response.code() == 200) {
                        val body = response.body() as MyBannerBean
                        val status = body.status
                        if (status == 200) {
                            val data = body.data
                            // Only status 200 with a non-empty list reaches the view; every other
                            // outcome, including the failure callback below, leaves the view
                            // uncalled.
                            if (data != null && !data.isEmpty()) {
                                mView.onResponseAd(data)
                            }
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.e(e.toString())
                }
            }

            override fun onFailure(call: Call<MyBannerBean>, t: Throwable) {

            }
        })
    }
    /**
     * 分销
     */
    fun cancelNewest() {
        // Sends an empty parameter map and only logs the outcome; the view is never told the
        // result.
        mModel?.cancelNewest(HashMap<String,String>(),object : Callback<String>{
            override fun onResponse(call: Call<String>, response: Response<String>) {
                DebugLog.e("分销："+Gson().toJson(response))
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                DebugLog.e("分销："+Gson().toJson(t.toString()))
            }

        })
    }
    /**
     * 获取eplus广告
     */
    fun getEplusAd(context: Context) {
        mModel?.getEplusAd(context, object : Callback<EplusAdBean> {
            override fun onResponse(call: Call<EplusAdBean>, response: Response<EplusAdBean>) {
                // The body is logged as JSON before any status check, so a missing body is logged
                // too.
                DebugLog.i(Gson().toJson(response.body()))
                try {
                    if (response.code() == 200) {
                        val body = response.body() as EplusAdBean
                        if (body.status == 200) {
                            // A null data field returns from the callback, so the view only ever
                            // gets non-null data.
                            val data = body.data ?: return
                            mView.onResponseEplusAd(data)
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.e(e.toString())
                }
            }

            override fun onFailure(call: Call<EplusAdBean>, t: Throwable) {
                DebugLog.i(t.toString())
            }

        })
    }
    fun saveArId(arId: String) {

        // The id is sent under the key openId.
        val map = HashMap<String, String>()
        map["openId"] = arId
        mModel?.saveArId(map,object : Callback<WalletBean>{
            override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
                // A missing body shows the generic failure toast and returns. Otherwise code 200
                // shows a success toast and any other code shows the server's msg.
                var body = response.body() ?: run { mView.showToast("获取数据失败，稍后重试"); return }
                if (body.code == 200){
                    mView.showToast("开户成功")
                }else{
                    var msg = body.msg
                    mView.showToast(msg)
                }
            }

            // Network failure is only logged; the view gets no message.
            override fun onFailure(call: Call<WalletBean>, t: Throwable) {
                DebugLog.e(t.toString())
            }

        })

    }
    fun deleteArId(userId: String) {
        // Handles the result the same way as saveArId, but passes the id to the model directly
        // instead of in a map.
        mModel?.deleteArId(userId,object : Callback<WalletBean>{
            override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
                var body = response.body() ?: run { mView.showToast("获取数据失败，稍后重试"); return }
                if (body.code == 200){
                    mView.showToast("销户成功")
                }else{
                    var msg = body.msg
                    mView.showToast(msg)
                }
            }

            override fun onFailure(call: Call<WalletBean>, t: Throwable) {
                DebugLog.e(t.toString())
            }

        })
    }
}
