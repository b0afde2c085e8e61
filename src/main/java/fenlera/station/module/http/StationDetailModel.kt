/*
 * Drives a fuel station detail screen. Each public method starts a coroutine with launchOnUI,
 * makes one StationRepoImpl request, and routes success, error-code and exception results to
 * separate handler objects or functions. Handlers that get this model as an argument can reach its
 * LiveData fields and internal state. stationShare turns on loading before its request and gives
 * onCompletion to a loading handler. getStationMessage hands its whole request sequence to
 * StationMessageLoader.
 */
package fenlera.station.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.api.response.ResponseHolder
import fenlera.common.module.base.BaseAppViewModel
import fenlera.station.module.model.CouponDto
import fenlera.station.module.model.CouponTagDto
import fenlera.station.module.model.DistanceCheckDto
import fenlera.station.module.model.OilItemDto
import fenlera.station.module.model.StationCouponsDto
import fenlera.station.module.model.StationEplusRecommendDto
import fenlera.station.module.model.StationInfoPriceDto
import fenlera.station.module.model.StationShareDto

class StationDetailModel : BaseAppViewModel() {

    /**
     * Passing StationRepoProvider as the initializer means the repository is built on first
     * access, with lazy's default synchronized mode, and then reused by every request.
     */
    internal val repo: StationRepoImpl by lazy(StationRepoProvider)

    // 加油站信息、油品信息
    internal val stationInfoPriceDto = StationInfoPriceDto()

    /**
     * The internal stationInfoPriceDto above is one instance kept for the model's lifetime, while
     * this field is what observers of the screen receive.
     */
    val stationInfoPrices = MutableLiveData<StationInfoPriceDto>()

    // 匹配到的油品
    val matchChangOil = MutableLiveData<OilItemDto>()

    /**
     * This map is internal and lives as long as the model, so module code holding the model can
     * read or change it across repeated getStationMessage calls.
     */
    internal val matchOil = mutableMapOf<String, String>();

    // 获取加油站对应的优惠券
    val couponDto = MutableLiveData<List<CouponDto>>()

    val getEPlus = MutableLiveData<StationEplusRecommendDto>()

    val distanceCheckDto = MutableLiveData<DistanceCheckDto>()

    val stationShare = MutableLiveData<StationShareDto>()

    val couponTagInfo = MutableLiveData<StationCouponsDto>()
    val couponList = MutableLiveData<List<CouponTagDto>>()
    val receiveStatus = MutableLiveData<Int>()
    /**
     * Only the success handler is given this model; the error-code and exception handlers are
     * built without it.
     */
    fun receiveCoupons(stationId: String, activityId: String) {
        launchOnUI {
            repo.receiveCoupons(stationId, activityId)
                .onSuccess {
                    ReceiveCouponsSuccessHandler(this@StationDetailModel)(it)
                }
                .onFailure { code, msg ->
                    ReceiveCouponsNoopHandler()(code, msg)
                }
                .onCatch {
                    ReceiveCouponsFailureHandler()(it)
                }
        }
    }

    fun getActivityCoupon(stationId: String, activityId: String) {
        launchOnUI {
            repo.getActivityCoupon(stationId, activityId)
                .onSuccess {
                    // A null body passes null through, and a non-null list is passed as a mutable
                    // copy, so the handler can change it without touching the response.
                    activityCouponSuccess(this@StationDetailModel, it?.toMutableList())
                }
                .onFailure { code, msg ->
                    activityCouponFailure(code, msg)
                }
                .onCatch {
                    activityCouponHttpError(it)
                }
        }
    }

    fun getStationCoupons(stationId: String) {
        launchOnUI {
            repo.getStationCoupons(stationId)
                .onSuccess {
                    stationCouponsSuccess(this@StationDetailModel, it)
                }
                .onFailure { code, msg ->
                    stationCouponsFailure(code, msg)
                }
                .onCatch {
                    stationCouponsHttpError(it)
                }
        }
    }

    fun stationShare() {
        launchOnUI {
            // Paired with the loading handler in onCompletion, outside the success and failure
            // branches.
            showLoadingView(true)
            repo.stationShare()
                .onCompletion {
                    // Putting the loading handler here, and not in each result branch, matches the
                    // single showLoadingView(true) call above.
                    StationShareLoadingHandler(this@StationDetailModel)()
                }
                .onSuccess {
                    StationShareSuccessHandler(this@StationDetailModel)(it)
                }
                .onFailure { code, msg ->
                    StationShareCodeHandler(this@StationDetailModel)(code, msg)
                }
                .onCatch {
                    StationShareFailureHandler(this@StationDetailModel)(it)
                }
        }
    }

    /**
     * Station info first, then the price of the preferred (or first offered) oil; see
     * StationMessageLoader. first is false when only the gun or oil changed.
     */
    fun getStationMessage(first: Boolean, stationId: String, preferOilId: Int) {
        launchOnUI {
            // The loader is built fresh on each call and invoked with the coroutine block's
            // receiver, so its work runs inside the coroutine started here.
            StationMessageLoader(first, this@StationDetailModel, stationId, preferOilId)(this)
        }
    }

    fun isEPlusUser() {
        launchOnUI {
            // Only the success handler is given this model; the error-code and exception handlers
            // are built without it.
            repo.isEPlusUser()
                .onSuccess {
                    EPlusRecommendSuccess(this@StationDetailModel)(it)
                }
                .onFailure { code, msg ->
                    EPlusRecommendIgnoreFailure()(code, msg)
                }
                .onCatch {
                    EPlusRecommendIgnoreError()(it)
                }
        }
    }

    fun orderDistanceCheck(stationId: String) {
        launchOnUI {
            // All three handlers here get this model, so a failed code and a thrown error can both
            // be reported to the screen.
            repo.orderDistanceCheck(stationId)
                .onSuccess {
                    DistanceCheckSuccess(this@StationDetailModel)(it)
                }
                .onFailure { code, msg ->
                    DistanceCheckFailure(this@StationDetailModel)(code, msg)
                }
                .onCatch {
                    OrderDistanceCheckFailureHandler(this@StationDetailModel)(it)
                }
        }
    }
}
