/*
 * Reacts to location results for the station detail screen. Errors and diagnostics are shown as
 * toasts. A successful fix saves the city, coordinates and area code to StoreUtils, then asks the
 * activity's view model to run the order distance check for its station.
 */
package fenlera.station.module.ui

import com.baidu.location.BDLocation

import fenlera.common.module.map.BMapLocationCallBack
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils

class StationDetailDistanceRemindCallBack(private val activity: StationDetailActivity) :
    BMapLocationCallBack {
    override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
        ToastUtils.showToast(diagnosticMessage)
    }

    override fun onReceiveLocation(errCode: Int, bdLocation: BDLocation?, locDescribe: String) {
        // A negative error code ends here, so nothing is stored and no distance check runs.
        if (errCode < 0) {
            ToastUtils.showToast(locDescribe)
            return
        }
        // A null location with a non-negative code does nothing at all.
        bdLocation?.let {
            val latitude = bdLocation.latitude.toString()
            val longitude = bdLocation.longitude.toString()
            // A missing city or area code falls back to fixed defaults, so the stored values are
            // never null.
            val city = bdLocation.city ?: "深圳市"
            val adCode = bdLocation.adCode ?: "440305"
            StoreUtils.getInstance().put("cityName", city)
            StoreUtils.getInstance().put("longitude", longitude)
            StoreUtils.getInstance().put("latitude", latitude)
            StoreUtils.getInstance().put("adCode", adCode)
            activity.viewModel.orderDistanceCheck(activity.stationId)
        }
    }
}
