/*
 * Applies the user-info response to MyPresenter's screen. For HTTP 200 and business code 200 it
 * walks the myinfo items, maps each item's type to SpUtils keys (type 24 goes directly to the
 * view) and then passes the whole list to view.onResponseItemUI. It relies on
 * MyPresenter.loadUserInfo blanking several keys first, so values it skips keep that reset. Types
 * with no branch in the when are ignored, and business code 666 opens a relogin dialog.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.UserInfoBean
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.utils.SpUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description:用户身份回调
 */
class UserInfoCallback2(val presenter: MyPresenter, val context: Context): Callback<UserInfoBean> {
    override fun onFailure(call: Call<UserInfoBean>, t: Throwable) {
        Logger.d("获取用户身份失败")
        presenter.view.showToast("获取数据失败，稍后重试")
    }

    override fun onResponse(call: Call<UserInfoBean>, response: Response<UserInfoBean>) {
        Logger.d("获取用户身份成功" + response.code())
        if (response.code() == 200) {
            val bean = response.body() as UserInfoBean
            if (bean.code == 200) {
                val data = bean.data
                val myinfo = data.myinfo
                // A null or empty myinfo skips both the loop and onResponseItemUI, so the view is
                // not refreshed and the keys reset in loadUserInfo stay blank.
                if (myinfo != null && !myinfo.isEmpty()) {
                    val len = myinfo.size
                    var i = 0
                    // Items are handled in list order. If two items share a type, the later write
                    // wins for unconditional keys, while guarded keys keep the last non-empty
                    // value.
                    while (i < len) {
                        //1：消息
                        //5：优惠券
                        //9：会员卡
                        //10：节省
                        //11：车队卡
                        //12：个人卡
                        //14：电子卡
                        //15：用户头像
                        //16：是否有新版本
                        //17：用户昵称
                        //18：善诚卡
                        //21：余额
                        //23：用户类型
                        //25：集团优惠权益显示字段
                        //26：收藏加油站数量
                        //27：车牌
                        //28: 会员权益
                        //29: 爱车类型
                        val type = myinfo[i].type
                        val value = myinfo[i].value
                        val url = myinfo[i].url
                        // Each branch reads value, url or objValue as it needs; only types 28 and
                        // 29 use the url local, and 25 reads url from the item again.
                        when (type) {
                            //消息
                            1 -> {
                                // "0" counts as no messages. For example, "3" sets hasRedPoint
                                // true and message_count "3", while "0" sets message_count to
                                // empty and leaves hasRedPoint as it was.
                                if (!TextUtils.isEmpty(value) && "0" != value) {
                                    //消息小图标
                                    SpUtils.put(context, "hasRedPoint", true)//有新信息显示小红点
                                    SpUtils.put(context, "message_count", value)
                                } else {
                                    SpUtils.put(context, "message_count", "")
                                }
                            }
                            //优惠券
                            5 -> {
                                // An empty value leaves couponcount as loadUserInfo reset it.
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "couponcount", value)
                                }
                            }
                            //余额
                            21 -> {
                                // The balance is written even when empty, unlike guarded types
                                // such as 5.
                                SpUtils.put(context, "my_card_num", value)
                            }
                            //会员卡
                            9 -> {
                                // is_show_vipcardcount is set whenever this item is present, even
                                // with an empty value; only the count depends on value.
                                SpUtils.put(context, "is_show_vipcardcount", true)
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "vipcardcount", value)
                                }
                            }
                            //节省
                            10 -> {
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "save_money", value)
                                }
                            }
                            //车队卡
                            11 -> {
                                // Same pattern as type 9: the flag marks the card as present and
                                // the amount is stored only when non-empty; types 12, 14 and 18
                                // follow it too.
                                SpUtils.put(context, "is_car_team_user", true)
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "car_team_card_money", value)
                                }
                            }
                            //个人卡
                            12 -> {
                                SpUtils.put(context, "is_person_user", true)
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "person_card_money", value)
                                }
                            }
                            //电子卡
                            14 -> {
                                SpUtils.put(context, "is_e_caed_user", true)
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "e_card_money", value)
                                }
                            }
                            //用户头像
                            15 -> {

                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "user_header_portrait", value)
                                }
                            }
                            //是否有新版本
                            16 -> {

                                // Only the exact string "1" sets hasRedPoint and is_new_version;
                                // any other value leaves both untouched rather than setting them
                                // false.
                                if (!TextUtils.isEmpty(value)) {
                                    if ("1" == value) {
                                        SpUtils.put(context, "hasRedPoint", true)//有新信息显示小红点
                                        SpUtils.put(context, "is_new_version", true)
                                    }
                                }
                            }
                            //用户昵称
                            17 -> {

                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "user_nice_name", value)
                                }
                            }
                            //善诚卡
                            18 -> {
                                SpUtils.put(context, "is_shancheng_caed_user", true)
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "shancheng_card_money", value)
                                }
                            }
                            //用户类型
                            23 -> {

                                SpUtils.put(context, "useridentity", value)
                            }
                            24 -> {
                                // Type 24 stores nothing and passes the whole item straight to the
                                // view.
                                presenter.view.onResponseYIDouUI(myinfo[i])
                            }
                            //集团权益
                            25 -> {

                                SpUtils.put(context, "corporate_privilege", value)
                                // The url is read from the item again here instead of from the url
                                // local; both hold the same value.
                                SpUtils.put(context, "corporate_privilege_url", myinfo[i].url)
                            }

                            //收藏加油站
                            26 -> {

                                // An empty value here replaces the "0" that loadUserInfo set.
                                SpUtils.put(context, "favorites_list_count", value)
                            }
                            //车牌
                            27 -> {

                                SpUtils.put(context, "number_plate", value)
                            }
                            //会员权益
                            28 -> {
                                // my_vip_url is written unconditionally; objValue is stored as
                                // Gson JSON text, and a null objValue keeps the empty reset of
                                // obj_value.
                                SpUtils.put(context, "my_vip_url", url)
                                val objValue = myinfo[i].objValue
                                if (null != objValue) {
                                    SpUtils.put(context, "obj_value", Gson().toJson(objValue))
                                }
                            }
                            //爱车类型
                            29 -> {
                                // my_car_type_url is always written, while my_car_type_url_value
                                // keeps its reset unless value is non-empty.
                                SpUtils.put(context, "my_car_type_url", url)
                                if (!TextUtils.isEmpty(value)) {
                                    SpUtils.put(context, "my_car_type_url_value", value)
                                }


                            }
                        }
                        i++
                    }
                    //更新界面
                    presenter.view.onResponseItemUI(myinfo)

                }
            } else if (bean.code == 666) {
                //重登录
                val msg = bean.msg
                // Here the relogin dialog replaces showToast, so no error text is shown.
                SchemeRouter.showReloginDialog(context, msg)
            } else {
                // Any business code other than 200 and 666 shows the server's msg.
                presenter.view.showToast(bean.msg)
            }

        } else {
            // A non-200 HTTP status gets the same generic text as onFailure.
            presenter.view.showToast("获取数据失败，稍后重试")
        }
    }
}
