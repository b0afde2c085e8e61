/*
 * Serves coupon lookups to other modules through the ICouponService route /coupon/service. Each
 * call parses a JSON parameter string with fastjson and fills missing keys with defaults. It then
 * starts a request on a fresh CouponStationViewModel and observes its LiveData for the caller's
 * lifecycle. Each emitted value is turned back into a JSON string with Gson for the callback.
 */
package fenlera.coupon.module.export

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson

import fenlera.common.module.exts.observeNonNull
import fenlera.coupon.export.router.service.ICouponService
import fenlera.coupon.module.http.station.CouponStationViewModel
import fenlera.uikit.module.component.ComponentCallbackHandling

@Route(path = "/coupon/service")
class CouponServiceImpl : ICouponService {
    override fun init(context: Context?) {}

    override fun obtainCouponStation(
        lifecycleOwner: LifecycleOwner,
        paramJson: String,
        callback: ComponentCallbackHandling<String>
    ) {
        val json: JSONObject = JSON.parseObject(paramJson)
        // A new model per call, so separate calls do not share results.
        val model = CouponStationViewModel()
        val oilId: String = json.get("oilId")?.toString() ?: "0"
        // A missing couponType defaults to 1; a value that is not an integer throws
        // NumberFormatException.
        val couponType: Int = json.get("couponType")?.toString()?.toInt() ?: 1
        val stationId: String = json.get("stationId")?.toString() ?: "0"
        val trialPrice: String = json.get("trialPrice")?.toString() ?: "0"
        model.obtainStationCouponList(oilId, couponType, stationId, trialPrice, 1)
        model.couponStationList.observeNonNull(
            lifecycleOwner,
            {
                val s: String = Gson().toJson(it)
                // Runs for every emission while lifecycleOwner is active, so the callback may fire
                // more than once.
                callback.callback(s)
            }
        )
    }

    override fun obtainStationCouponNum(
        lifecycleOwner: LifecycleOwner,
        paramJson: String,
        callback: ComponentCallbackHandling<String>
    ) {
        val json: JSONObject = JSON.parseObject(paramJson)
        val model = CouponStationViewModel()
        val oilId: String = json.get("oilId")?.toString() ?: "0"
        val stationId: String = json.get("stationId")?.toString() ?: "0"
        val trialPrice: String = json.get("trialPrice")?.toString() ?: "0"
        model.obtainStationCouponNum(oilId, stationId, trialPrice)
        // Plain observe passes null values too, which Gson serializes as the string "null".
        model.couponStationNum.observe(lifecycleOwner, Observer {
            val s: String = Gson().toJson(it)
            callback.callback(s)
        })
    }

}
