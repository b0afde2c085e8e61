/*
 * A router-registered service that lets other modules reach advertising features. init stores a
 * context and creates one AdvertiseViewModel, which getAdIndexDialogData and both requestAds
 * overloads share; before init these return null or do nothing. The refresh methods post 0 on
 * named LiveEventBus channels, and listeners such as AdStationAdvertiseFragment on
 * "ad_refresh_station" refetch when an event arrives.
 */
package fenlera.advertise.module.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.advertise.export.router.service.IAdvertiseService
import fenlera.advertise.module.http.AdvertiseViewModel
import fenlera.station.export.router.StationServiceUtil
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.web.export.router.WebServiceUtil
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/ad/service")
class AdvertiseServiceImpl : IAdvertiseService {
    var context: Context? = null
    var adViewModule: AdvertiseViewModel? = null

    override fun init(context: Context?) {
        // A null context keeps any previously stored one, yet every call still replaces the view
        // model with a fresh instance.
        context?.let { this.context = it }
        adViewModule = AdvertiseViewModel()
    }

    override fun getAdIndexDialogData(): AdvertiseDto? {
        // Reads the view model's current LiveData value without starting a request, so it stays
        // null until a response has been stored.
        return adViewModule?.advertiseDto?.value
    }

    override fun goStationDetail(stationId: String) {
        context?.let { StationServiceUtil.navigateStationDetailPage(it, stationId) }
    }

    override fun refreshIndex() {
        LiveEventBus.get<Int>("ad_refresh_index").post(0)
    }
    override fun refreshStation() {
        LiveEventBus.get<Int>("ad_refresh_station").post(0)
    }
    override fun refreshPay() {
        LiveEventBus.get<Int>("ad_refresh_pay").post(0)
    }
    override fun refreshMe() {
        LiveEventBus.get<Int>("ad_refresh_me").post(0)
    }

    override fun requestAds(ads: List<Int>, handling: ComponentCallbackHandling<AdvertiseDto>) {
        adViewModule?.componentsAdXXX(ads, handling)
    }

    override fun requestAds(ads: List<Int>,stationId:String, handling: ComponentCallbackHandling<AdvertiseDto>) {
        adViewModule?.componentsAdXXX(ads,stationId, handling)
    }

    override fun goWeb(webUrl: String) {
        // The stored context only decides whether the call happens; navigateMaskPage receives null
        // in its place.
        context?.let { WebServiceUtil.navigateMaskPage(null, webUrl, null) }
    }
}
