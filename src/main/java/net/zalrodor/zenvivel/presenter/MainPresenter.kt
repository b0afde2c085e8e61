/*
 * Runs the main screen's network flows and routes their results into IMainView callbacks, dialogs,
 * activities or SPUtils. The two scan flows first ask LocationService for a location fix, then
 * pass it to MainModel with an oil type or QR code, and handle the result in Retrofit callbacks.
 * Push registration picks where the regId comes from by the phone type that PushUtils reports,
 * then uploads it through toSetPushData; for Huawei the token is fetched on a worker thread and
 * uploaded from the UI thread. The other calls read server switches, user badge entries and a
 * feature tag.
 */
package net.zalrodor.zenvivel.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.growingio.android.sdk.collection.GrowingIO
import com.huawei.hms.aaid.HmsInstanceId
import com.vivo.push.PushClient

import java.util.HashMap

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.activity.NoSupportPrivateCarActivity
import net.zalrodor.zenvivel.activity.PrivateCarTipsActivity
import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.map.LocationService
import net.zalrodor.zenvivel.model.CommonBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.model.GrowingBean
import net.zalrodor.zenvivel.model.IMainView
import net.zalrodor.zenvivel.model.MainModel
import net.zalrodor.zenvivel.model.OneKeyBean
import net.zalrodor.zenvivel.model.UserInfoBean
import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.utils.SPUtils
import net.zalrodor.zenvivel.widget.StationConfirmDialog
import net.zalrodor.zenvivel.widget.swipcardview.OneKeyStationDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import zenvivel.zalrodor.net.mylibrary.PushUtils

class MainPresenter(val mView: IMainView) : BasePresenter<IMainView>() {
    /**
     * Created with the presenter; every call goes through ?., so if this were null the request
     * would be skipped and any loading indicator already shown would stay up.
     */
    private var mModel: MainModel? = MainModel()

    /**
     * Shows loading, waits for a location fix, then asks the model for nearby stations for
     * oilType; a station the user confirms in OneKeyStationDialog is handed to
     * mView.getScanCodeResult.
     */
    fun oneKeyClick(activity: KMainActivity, oilType: String) {
        mView.showLoading("获取附近的油站")
        LocationService.getLocationService(EjyApp.getContext())
            .sendLocationRequest(object : LocationService.LocationRequest() {
                override fun onLocationDone(location: BDLocation?) {
                    if (location == null) {
                        mView.hideLoading()
                        mView.showToast("获取位置失败,请打开位置权限后重试")
                        return
                    }
                    // Unregisters this listener once a non-null fix arrives; the null-location
                    // branch returns before reaching this call.
                    LocationService.getLocationService(EjyApp.getContext())
                        .cancelRequest(this)

                    mModel?.oneKeyRefueling(oilType, location, object : Callback<OneKeyBean> {
                        override fun onFailure(call: Call<OneKeyBean>, t: Throwable) {
                            mView.showToast(t.toString())
                            mView.hideLoading()
                        }

                        override fun onResponse(call: Call<OneKeyBean>, response: Response<OneKeyBean>) {
                            mView.hideLoading()
                            DebugLog.e("一键加油结果：" + response.code())
                            // Two status levels are checked: the HTTP code and the body's own code
                            // must both be 200. A non-200 HTTP code only hides the loading, while
                            // a non-200 body code shows bean.msg.
                            if (response.code() == 200) {
                                val bean: OneKeyBean = response.body() as OneKeyBean
                                if (bean.code == 200) {
                                    val data = bean.data
                                    if (data != null) {
                                        val list = data.list
                                        val cardDialog = OneKeyStationDialog(activity, list)
                                        // The dialog is not shown if the activity is finishing;
                                        // the confirm listener is attached after show() either
                                        // way.
                                        if (!activity.isFinishing && !cardDialog.isShowing) {
                                            cardDialog.show()
                                        }

                                        cardDialog.setOnConfirmListener(object :
                                            OneKeyStationDialog.OnStationConfirmListener {
                                            // A null station from the dialog is ignored, so the
                                            // view is only called with a real OneKeyStationBean.
                                            override fun onStationConfirmed(bean: OneKeyStationBean?) {
                                                if (bean == null) return
                                                mView.getScanCodeResult(bean)
                                            }
                                        })
                                    }
                                } else mView.showToast(bean.msg)
                            }
                        }

                    })
                }
            })
    }

    /**
     * Same location-first pattern as oneKeyClick. The QR code is checked only after the fix
     * arrives, so a null or empty code still waits for location before it reports the error.
     */
    fun getOilGunInfo(activity: KMainActivity, qrCode: String?) {
        mView.showLoading()
        LocationService.getLocationService(EjyApp.getContext())
            .sendLocationRequest(object : LocationService.LocationRequest() {
                override fun onLocationDone(location: BDLocation?) {
                    if (location == null) {
                        mView.hideLoading()
                        mView.showToast("获取位置失败,请打开位置权限后重试")
                        return
                    }
                    LocationService.getLocationService(EjyApp.getContext())
                        .cancelRequest(this)
                    if (qrCode == null || TextUtils.isEmpty(qrCode)) {
                        mView.hideLoading()
                        mView.showToast("qrCode is empty")
                        return
                    }

                    mModel?.goScan(qrCode, location, 3, object : Callback<DoScanBean> {
                        // A network failure only hides the loading; the user sees no message.
                        override fun onFailure(call: Call<DoScanBean>, t: Throwable) {
                            mView.hideLoading()
                        }

                        override fun onResponse(call: Call<DoScanBean>, response: Response<DoScanBean>) {
                            mView.hideLoading()
                            //状态码为200表示返回正确的数据
                            if (response.code() == 200) {
                                //返回的数据是一个DoScanBean实体类
                                val bean: DoScanBean = response.body() as DoScanBean
                                if (bean.code == 200) {
                                    val data = bean.data
                                    if (data != null) {
                                        // An errorCode of 401 inside a successful body means the
                                        // scanned code was rejected, so routing stops after the
                                        // toast.
                                        if (data.errorCode == 401) {
                                            mView.showToast("此二维码无效,请重新扫码")
                                            return
                                        }

                                        // Routing order: if a prompt is needed, the station
                                        // confirmation comes first. Otherwise limitPrivateCar
                                        // decides: 0 opens price entry, 1 and 2 open the two
                                        // private-car screens, and any other value does nothing.
                                        if (data.isNeedPrompt) {
                                            showStationConfirm(activity, data, qrCode)
                                        } else {
                                            when (data.limitPrivateCar) {
                                                0 -> goToChooseGun(activity, data, qrCode)
                                                1 -> activity.startActivity(Intent(activity, NoSupportPrivateCarActivity::class.java))
                                                2 -> activity.startActivity(Intent(activity, PrivateCarTipsActivity::class.java))
                                            }
                                        }
                                    }
                                } else {
                                    mView.showToast(bean.msg)
                                }
                            }
                        }
                    })
                }
            })

    }

    /**
     * Shows the station name from data; only the OK click is wired here. It opens price entry and
     * then dismisses the dialog, so data and qrCode reach goToChooseGun unchanged.
     */
    private fun showStationConfirm(activity: KMainActivity, data: DoScanBean.DataBean?, qrCode: String?) {
        val dialog = StationConfirmDialog(activity);
        if (dialog.isShowing) return
        dialog.show();
        dialog.setStationName(data?.fillingStationName)
        //设置确认点击事件
        dialog.setOkClick {
            goToChooseGun(activity, data, qrCode)
            dialog.dismiss()
        }
    }

    /**
     * Opens KInputPriceActivity with the scan result. It also stores fromSource as the Int 21 in
     * SPUtils, while the intent carries fromSource as the String "3", so readers must use the
     * matching type and source.
     */
    private fun goToChooseGun(activity: KMainActivity, data: DoScanBean.DataBean?, qrCode: String?) {
        SPUtils.put(activity, "fromSource", 21)
        val intent = Intent(activity, KInputPriceActivity::class.java);
        val bundle = Bundle();
        // putSerializable compiles only because DataBean is Serializable; a null data is stored as
        // null under this key.
        bundle.putSerializable("GetOilGun201611OutPut", data)
        intent.putExtras(bundle)
        intent.putExtra("qr_code", qrCode)
        intent.putExtra("fromSource", "3")
        intent.putExtra("discount_refueling_entrance", true)
        intent.putExtra("station_icon", data?.stationPicUrl)
        activity.startActivity(intent);
    }
    /**
     *上传推送参数
     */
    fun registerPlatform(activity: Context) {
        // Builds the upload map, with platformType set to the numeric phone type and regId taken
        // from a source chosen per vendor. Any exception in the chain, for example a null Xiaomi
        // or OPPO regId reaching !!, is caught below and only logged, so nothing is uploaded.
        try {
            val paramsPush = HashMap<String, String>()
            val phoneType = PushUtils.getInstance().getPhoneType(activity)
            paramsPush["platformType"] = phoneType.toString()
            // Xiaomi and OPPO both read the regId that PushUtils stored, VIVO reads PushClient,
            // and any other phone type falls back to the JPush registration ID.
            if (phoneType == PushUtils.getInstance().XIAOMI) {
                val mRegId = PushUtils.getInstance().getmRegId()
                paramsPush["regId"] = mRegId!!
            } else if (phoneType == PushUtils.getInstance().HUAWEI) {
                // Returns early because getHWToken calls toSetPushData itself once the token is
                // available; falling through would upload a map with no regId.
                getHWToken(activity, paramsPush)//华为
                return
            } else if (phoneType == PushUtils.getInstance().VIVO) {//VIVO
                val pushRegId = PushClient.getInstance(activity).regId
                paramsPush["regId"] = pushRegId
            } else if (phoneType == PushUtils.getInstance().OPPO) {//OPPO
                val mRegId = PushUtils.getInstance().getmRegId()
                paramsPush["regId"] = mRegId!!
            } else {
                val rid = JPushInterface.getRegistrationID(activity)
                paramsPush["regId"] = rid
            }
            //向服务器注册推送
            toSetPushData(paramsPush)
        } catch (e: Exception) {
            DebugLog.i(e.toString())
        }

    }
    //华为
    private fun getHWToken(activity: Context, paramsPush: HashMap<String, String>) {

        // The token lookup runs on a new background thread so it does not block the caller; the
        // map is handed over and filled in later.
        Thread{
            var hwToken :Any?=null
            try {
                // Any exception leaves hwToken null, which the empty check below turns into no
                // upload.
                hwToken =  HmsInstanceId.getInstance(activity).getToken("10417910", "HCM")
            }catch (e:Exception){
                // no token: registration is skipped below
            }
            DebugLog.e("华为推送的token===${hwToken}")
            // hwToken?.toString() gives null for a missing token and TextUtils.isEmpty(null) is
            // true, so both a null and an empty token skip registration.
            if (!TextUtils.isEmpty(hwToken?.toString())) {
                (activity as Activity).runOnUiThread {
                    paramsPush["regId"] = hwToken?.toString() ?: ""
                     toSetPushData(paramsPush)
                }
            }
        }.start()
    }
    /**
     * 设置推送数据
     * 上传到服务器
     */
    private fun toSetPushData(paramsPush: HashMap<String, String>) {
        // Mutates the caller's map in place, so the logged JSON is the exact payload sent.
        paramsPush["osType"] = 2.toString()  //安卓系统
        DebugLog.e("推送需要的参数：" + Gson().toJson(paramsPush))
        // The outcome is only logged; there is no retry, and the result is not stored.
        mModel?.registerPlatform(paramsPush, object : Callback<CommonBean> {
            override fun onFailure(call: Call<CommonBean>, t: Throwable) {
                DebugLog.e("注册推送失败")
            }

            override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
                DebugLog.e("注册推送成功：" + response.code())
            }

        })
    }


    /**
     * Reads two server switches. appAdShow == 1 turns the ad switch on in SchemeRouter, and
     * isGrowingUpload enables or disables GrowingIO collection. A non-200 HTTP or body code
     * changes neither.
     */
    fun growingSwitch(context: Context) {
        mModel?.growingSwitch(object : Callback<GrowingBean> {
            override fun onFailure(call: Call<GrowingBean>, t: Throwable) {
                DebugLog.e("注册growing失败")
            }

            override fun onResponse(call: Call<GrowingBean>, response: Response<GrowingBean>) {
                DebugLog.e("注册growing成功" + response.code())
                try {
                    if (response.code() == 200) {
                        val bean: GrowingBean = response.body() as GrowingBean
                        if (bean.code == 200) {
                            val `object` = bean.data
                            // A null body or data throws here and lands in the catch, which forces
                            // the ad switch on and leaves GrowingIO collection as it was.
                            val isGrowingUpload = `object`!!.isGrowingUpload
                            val appAdShow = `object`.isAppAdShow
                            SchemeRouter.setAdSwitch(context, appAdShow == 1)
                            if (!isGrowingUpload) {
                                GrowingIO.getInstance().disableDataCollect()
                            } else {
                                GrowingIO.getInstance().enableDataCollect()
                            }
                        }
                    }
                } catch (e: Exception) {
                    SchemeRouter.setAdSwitch(context, true)
                }

            }

        })
    }

    /**
     * Walks the myinfo entries by type and sets badge flags. Each flag is only ever set to true
     * here, never cleared, so an earlier true survives a later response.
     */
    fun getUserInfo(context: Context) {
        mModel?.getUserInfo(object : Callback<UserInfoBean> {
            override fun onFailure(call: Call<UserInfoBean>, t: Throwable) {
                DebugLog.e("获取用户身份失败")
            }

            override fun onResponse(call: Call<UserInfoBean>, response: Response<UserInfoBean>) {
                DebugLog.e("获取用户身份成功" + response.code())
                if (response.code() == 200) {
                    val bean: UserInfoBean = response.body() as UserInfoBean
                    if (bean.code == 200) {
                        val dataBean = bean.data
                        val listBeans = dataBean.myinfo
                        if (listBeans == null || listBeans.isEmpty()) {
                            return
                        }
                        // Example: entries [{type 1, value "0"}, {type 16, value "1"}] set only
                        // is_new_version, because value "0" counts as no badge for types 1 and 13.
                        var i = 0
                        val length = listBeans!!.size
                        while (i < length) {
                            val type = listBeans[i].type
                            val value = listBeans[i].value
                            when (type) {
                                // Types 1 and 13 share one rule: any non-empty value other than
                                // "0" sets hasRedPoint.
                                13, 1 -> {
                                    if (!TextUtils.isEmpty(value) && value != "0") {
                                        SPUtils.put(context, "hasRedPoint", true)
                                    }
                                }
                            //是否有新版本
                                16 ->
                                    if (!TextUtils.isEmpty(value) && "1" == value) {
                                        SPUtils.put(
                                            context,
                                            "is_new_version",
                                            true
                                        )
                                    }

                                // Type 31 reads objValue instead of value; status 0 or 1 tells the
                                // view directly instead of writing a preference.
                                31 -> {
                                    val objvalueBean = listBeans[i].objValue
                                    if (objvalueBean != null) {
                                        val status = objvalueBean!!.status
                                        if (status == 0 || status == 1) {
                                            mView.isHasRedPoint(true)
                                        }
                                    }
                                }
                            }
                            i++
                        }
                    }
                }
            }

        })
    }

    /**
     * Checks the body's status field, not code. Status 200 passes guide_type to the view, while an
     * exception or a network failure passes 0 as a fallback. Any other status calls nothing, so
     * the view may get no callback at all.
     */
    fun getNewFeaturesTag() {
        mModel?.getNewFeaturesTag(object : Callback<FloatBannerDataBean> {
            override fun onResponse(call: Call<FloatBannerDataBean>, response: Response<FloatBannerDataBean>) {
                try {
                    val bean = response.body() as FloatBannerDataBean
                    if (bean.status == 200) {
                        val data = bean.data
                        val tag =  data.guide_type
                        mView.getNewFeaturesTagCallBack(tag)
                    }
                } catch (e: Exception) {
                    // Catches a null body or data from the cast or field access, so the view still
                    // gets the default tag 0.
                    mView.getNewFeaturesTagCallBack(0)
                }
            }

            override fun onFailure(call: Call<FloatBannerDataBean>, t: Throwable) {
                mView.getNewFeaturesTagCallBack(0)
            }
        })
    }

}
