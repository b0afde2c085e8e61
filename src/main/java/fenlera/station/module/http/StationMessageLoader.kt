/*
 * Loads a station's basic details and then a price for one oil, writing both into the model's
 * shared stationInfoPriceDto before publishing it. The oil list used for the price request comes
 * from stationInfoPriceDto.info, so no price is requested without that info.
 */
package fenlera.station.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.api.response.HttpError
import fenlera.common.module.lication.ApplicationProvider
import fenlera.common.module.utils.NetworkUtils
import fenlera.station.module.model.OilItemDto
import kotlinx.coroutines.CoroutineScope

class StationMessageLoader(
    private val first: Boolean,
    private val model: StationDetailModel,
    private val stationId: String,
    private val preferOilId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only refreshes show the loading view; the first load does not.
        if (!first) {
            model.showLoadingView(true)
        }
        model.repo.getStationBasicMessage(stationId)
            .onCompletion(stationBasicCompletion(model))
            .onSuccess(stationBasicSuccess(model))
            .onFailure(stationBasicFailure(model))
            .onCatch(stationBasicCatch(model))

        // If info is still null after the basic call chain, the price request is skipped.
        model.stationInfoPriceDto.info?.apply {
            // For example, preference 92 with oil ids 95 and 98 becomes 95, while an empty list
            // keeps 92.
            var oilId = preferOilId
            oilGunOilS?.apply {
                forEach {
                    model.matchOil[it.oilId.toString()] = it.oilIdStr.toString()
                }
                if (isNotEmpty() && !model.matchOil.containsKey(oilId.toString())) {
                    // 偏好的油品id不在油枪油品列表中，默认重置为列表中的第一个
                    oilId = this[0].oilId
                    (model.matchChangOil as MutableLiveData<OilItemDto>).value = this[0]
                }
                // The map is used only for this lookup and is left empty afterwards.
                model.matchOil.clear()
                // 获取油品价格
                model.repo.getStationPriceMessage(this@StationMessageLoader.stationId, oilId.toString())
                    .onCompletion(priceCompletion(model))
                    .onSuccess(priceSuccess(model))
                    .onFailure { _: Int, msg: String? ->
                        model.stationInfoPriceDto.price = null
                        // On failure or exception, the price is cleared and the reason kept.
                        model.stationInfoPriceDto.priceMsg = msg
                    }
                    .onCatch { e: HttpError ->
                        model.stationInfoPriceDto.price = null
                        model.stationInfoPriceDto.priceMsg = e.errorMsg
                    }
            }
        }
        // Shown only when nothing loaded and the device is offline.
        if (model.stationInfoPriceDto.info == null && model.stationInfoPriceDto.price == null && !NetworkUtils.isConnected(
                ApplicationProvider.appContext
            )
        ) {
            model.showNetworkView(true)
        }
        // Published on every path, so observers update even when the requests fail.
        model.stationInfoPrices.value = model.stationInfoPriceDto
    }
}
