/*
 * Drives the main screen. Looking up nearby stations and looking up a station by QR code both
 * start with a location request to LocationManager2, and the listener classes carry on from there
 * into MainModel; a confirmed QR scan then opens the price-input activity. The presenter also
 * registers the device for push with the registration id of the detected vendor. It fetches the
 * feature tag, the tracking switch and the user info through model callbacks. The view and model
 * are read directly by those callback classes.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.vivo.push.PushClient

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.IMainView
import net.zalrodor.zenvivel.model.MainModel
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.StationConfirmDialog

import zenvivel.zalrodor.net.mylibrary.PushManager

class MainPresenter(mView: IMainView) : MvpPresenter<IMainView>() {
    /**
     * This is public so that callbacks such as OilStationLocationCallback can show toasts and hide
     * loading through presenter.view.
     */
    val view: IMainView = mView
    /**
     * OilStationLocationCallback reads this field directly. Every call uses ?., so a null model
     * would skip the request without any error.
     */
    internal var model: MainModel? = null

    init {
        model = MainModel()
    }

    fun fetchNewFeaturesTag() {
        model?.getNewFeaturesTag(FloatBannerCallback(this))
    }

    fun queryNearbyStations(activity: KMainActivity, oilType: String) {
        // Loading starts before the location request; OilStationLocationCallback hides it if the
        // location comes back null.
        view.showLoading("获取附近的油站")

        val callback = OilStationLocationCallback(this, oilType, activity)

        // OilStationLocationCallback removes itself from LocationManager2 once it receives a
        // non-null location.
        LocationManager2.getInstance(AppContext.getContext()).requestLocation(callback)

    }

    /**
     * Every vendor branch except Huawei calls registerPlatform synchronously; Huawei hands the
     * params to a background thread instead. Any exception, from detection or from a vendor SDK,
     * is logged, and registration is skipped.
     */
    fun registerPush(context: Context) {
        try {
            val params = HashMap<String, String>()
            val platformType = PushManager.getInstance().detectPushType(context)
            // The detected type is stored as text, so the server receives the number's string
            // form.
            params["platformType"] = platformType.toString()

            // Xiaomi and Heytap both read the id cached in PushManager.
            if (platformType == PushManager.getInstance().typeXiaomi) {
                val regId = PushManager.getInstance().getRegId()
                params["regId"] = regId
                registerPlatform(params)
            } else if (platformType == PushManager.getInstance().typeHuawei) {
                // This branch does not register here; PushTokenFetcher gets this presenter, the
                // context and the same params map.
                fetchRegIdAsync(context, params)
            } else if (platformType == PushManager.getInstance().typeVivo) {
                val client = PushClient.getInstance(context)
                val regId = client.getRegId()
                params["regId"] = regId
                registerPlatform(params)
            } else if (platformType == PushManager.getInstance().typeHeytap) {
                val regId = PushManager.getInstance().getRegId()
                params["regId"] = regId
                registerPlatform(params)
            } else {
                val regId = JPushInterface.getRegistrationID(context)
                params["regId"] = regId
                registerPlatform(params)
            }
        } catch (e: Exception) {
            Logger.d(e.toString())
        }

    }

    fun queryStationByQrCode(activity: KMainActivity, qrCode: String?) {
        view.showProgress()
        // The lookup continues in QrScanLocationListener once a location is delivered.
        val locationListener = QrScanLocationListener(this, qrCode, activity)
        LocationManager2.getInstance(AppContext.getContext()).requestLocation(locationListener)
    }

    internal fun showOilGunDialog(activity: KMainActivity, bean: DoScanBean.DataBean?, qrCode: String?) {

        val dialog = StationConfirmDialog(activity)

        if (dialog.isShowing) {
            return
        }

        dialog.show()
        VdsAgent.showDialog(dialog)

        // The station name is set after the dialog is shown; a null bean passes a null name.
        dialog.setStationName(bean?.fillingStationName)

        // The listener holds this dialog so that it can dismiss it after the confirm click.
        dialog.setOkClick(FillingStationConfirmListener(this, activity, bean, qrCode, dialog))
    }

    /**
     * "fromSource" is written twice with different values: 21 into SpUtils storage and the string
     * "3" as an intent extra.
     */
    internal fun startInputPriceActivity(activity: KMainActivity, bean: DoScanBean.DataBean?, qrCode: String?) {
        SpUtils.put(activity,"fromSource",21)
        val intent = Intent(activity, KInputPriceActivity::class.java)
        val localBundle = Bundle()
        // A null bean is stored as a null Serializable, and the station_icon extra below is then
        // null too.
        localBundle.putSerializable("GetOilGun201611OutPut", bean)
        intent.putExtras(localBundle)
        intent.putExtra("qr_code", qrCode)
        intent.putExtra("fromSource", "3")
        intent.putExtra("discount_refueling_entrance",true)
        intent.putExtra("station_icon",bean?.stationPicUrl)
        activity.startActivity(intent)
    }

    /**
     * The caller's map is changed in place: osType "2" is added to the vendor params it built. The
     * result is only logged, by PushRegisterCallback.
     */
    internal fun registerPlatform(params: HashMap<String, String>) {
         params["osType"] = 2.toString()

         Logger.d("推送测试 - > 推送需要的参数：" + Gson().toJson(params))
         model?.registerPlatform(params, PushRegisterCallback())
    }

    fun checkGrowingSwitch(context: Context) {
        model?.growingSwitch(GrowingRegisterCallback(context))
    }

    private fun fetchRegIdAsync(context: Context, params: HashMap<String, String>) {
        // Each call starts a new plain Thread that is not tied to any Android lifecycle.
        Thread(PushTokenFetcher(this, context, params)).start()
    }

    fun loadUserInfo(context: Context) {
        model?.getUserInfo(UserInfoCallback(this, context))
    }

}
