/*
 * Carries on the nearby-station lookup once LocationManager2 reports a location. A null location
 * ends with hidden loading and a toast. Otherwise the callback unregisters and asks MainModel for
 * one-key refueling with the fuel type, handing the result to OneKeyCallback.
 */
package net.zalrodor.zenvivel.callback

import com.baidu.location.BDLocation

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.ktactivity.KMainActivity

class OilStationLocationCallback(internal val presenter: MainPresenter, private val oilType: String, internal val activity: KMainActivity) : LocationManager2.LocationCallback() {
    override fun onLocationDone(location: BDLocation?) {
        if (location == null) {
            presenter.view.hideLoading()
            presenter.view.showToast("获取位置失败,请打开位置权限后重试")
            return
        }

        // The callback is removed only for a non-null location; after that, no further location
        // updates reach this callback.
        LocationManager2.getInstance(AppContext.getContext()).removeCallback(this)

        presenter.model?.oneKeyRefueling(oilType, location, OneKeyCallback(this))
    }
}
