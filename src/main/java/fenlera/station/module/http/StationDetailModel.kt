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
     * The repository is created on the first request made through this model.
     */
    private val repo: StationRepoImpl by lazy { StationRepoImpl() }

    // 加油站信息、油品信息
    private val stationInfoPriceDto = StationInfoPriceDto()

    val stationInfoPrices = MutableLiveData<StationInfoPriceDto>()

    // 匹配到的油品
    val matchChangOil = MutableLiveData<OilItemDto>()

    private val matchOil = mutableMapOf<String, String>();

    // 获取加油站对应的优惠券
    val couponDto = MutableLiveData<List<CouponDto>>()

    val getEPlus = MutableLiveData<StationEplusRecommendDto>()

    val distanceCheckDto = MutableLiveData<DistanceCheckDto>()

    val stationShare = MutableLiveData<StationShareDto>()

    val couponTagInfo = MutableLiveData<StationCouponsDto>()
    val couponList = MutableLiveData<List<CouponTagDto>>()
    val receiveStatus = MutableLiveData<Int>()
    fun receiveCoupons(stationId: String, activityId: String) {
        launchOnUI {
            repo.receiveCoupons(stationId, activityId)
                .onSuccess {
                    // Only success updates receiveStatus, so observers get nothing when a claim
                    // fails.
                    receiveStatus.value = ReceiveReple.SUCCESS
                }
                .onFailure {

                }
                .onCatch {

                }
        }
    }

    fun getActivityCoupon(stationId: String, activityId: String) {
        launchOnUI {
            repo.getActivityCoupon(stationId, activityId)
                .onSuccess {

                }
                .onFailure {

                }
                .onCatch {

                }
        }
    }

    fun getStationCoupons(stationId: String) {
        launchOnUI {
            repo.getStationCoupons(stationId)
                .onSuccess {
                    // couponList is set before couponTagInfo, so an observer of couponTagInfo
                    // already sees the new list.
                    couponList.value = it.coupons
                    couponTagInfo.value = it
                }
                .onFailure {

                }
                .onCatch {

                }
        }
    }

    fun stationShare() {
        launchOnUI {
            // Paired with hideLoadingView in onCompletion, outside the success and failure
            // branches.
            showLoadingView(true)
            repo.stationShare()
                .onCompletion {
                    hideLoadingView()
                }
                .onSuccess {
                    stationShare.value = it
                }
                .onFailure {
                    showMessage(IntellijTest.`优惠券领取失败，请重新领取`)
                }
                .onCatch {
                    showMessage(IntellijTest.`优惠券领取失败，请重新领取`)
                }
        }
    }

    /**
     * Each request here starts only after the previous one succeeded: station info, then oil
     * prices, then coupons, then the optional phone and EPlus lookups. A failure at any step stops
     * the chain, so later LiveData keeps its old value.
     */
    fun getStationMessage(loadExtras: Boolean = true, stationId: String, distanceLogCode: Int) {
        launchOnUI {
            val stationInfoResponse = repo.getStationInfo(stationId, 1)
            ResponseHolder.loadResult(stationInfoResponse)
                .onSuccess {
                    // Must be assigned before the phone lookup below, which writes community_tel
                    // into this same stationInfo object.
                    stationInfoPriceDto.stationInfo = it
                    val oilListResponse = repo.getStationOilPrices(stationId)
                    ResponseHolder.loadResult(oilListResponse)
                        .onSuccess { s ->
                            stationInfoPriceDto.oilList = s
                            val coupons = repo.getStationCoupons(stationId)
                            ResponseHolder.loadResult(coupons)
                                .onSuccess { cpup ->
                                    couponList.value = cpup.coupons
                                    couponTagInfo.value = cpup
                                    // Passing loadExtras = false skips the phone and EPlus
                                    // requests. Coupons still refresh only if info and prices
                                    // loaded.
                                    if (loadExtras) {
                                        //获取加油站电话
                                        val stationPhone = repo.getStationPhone(stationId)
                                        ResponseHolder.loadResult(stationPhone)
                                            .onSuccess { strTel ->
                                                stationInfoPriceDto.stationInfo.community_tel =
                                                    strTel.ret_data.phone
                                            }
                                            .onFailure {
                                                // A failed phone lookup only shows a message. The
                                                // EPlus request below still runs.
                                                showMessage(it.msg.toString())
                                            }
                                            .onCatch {
                                            }
                                        //EPlus推荐
                                        val stationEplusRecommend = repo.getStationEplusRecommend(
                                            stationId, distanceLogCode
                                        )
                                        ResponseHolder.loadResult(stationEplusRecommend)
                                            .onSuccess { se ->
                                                getEPlus.value = se
                                            }
                                            .onFailure {
                                            }
                                            .onCatch {
                                            }
                                    }
                                }
                                .onFailure {

                                }
                                .onCatch {

                                }
                        }
                        .onFailure {
                            showMessage(it.msg.toString())
                        }
                        .onCatch {
                            showMessage(it.msg.toString())
                        }
                }
                .onFailure {
                    showMessage(it.msg.toString())
                }
                .onCatch {
                    showMessage(it.msg.toString())
                }
        }
    }

    fun isEPlusUser() {
        launchOnUI {
            repo.isEPlusUser()
                .onSuccess {
                }
                .onFailure {
                }
                .onCatch {
                }
        }
    }

    fun orderDistanceCheck(stationId: String) {
        launchOnUI {
            repo.orderDistanceCheck(stationId)
                .onSuccess {
                    // Publishes the data field of the result, not the whole response.
                    distanceCheckDto.value = it.data
                }
                .onFailure {
                    showMessage(it.message.toString())
                }
                .onCatch {
                    showMessage(it.message.toString())
                }
        }
    }
}
