/*
 * Wraps coupon network calls from CouponRepoImpl in coroutines started by launchOnUI and publishes
 * the results through three MutableLiveData fields for observers. Each public method builds its
 * request, then chains onCompletion, onSuccess, onFailure and onCatch handlers on the repository
 * result. Exchange and list failures appear as toasts, while trial failures are posted into
 * couponOilPriceTrialDto so observers can read the error code and message.
 */
package fenlera.coupon.module.http.coupon

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.ToastUtils
import fenlera.coupon.module.model.CouponBean
import fenlera.coupon.module.model.CouponOilPriceTrialDto

class CouponViewModel: BaseAppViewModel() {

    /**
     * Created on first use, so the repository is built only when a request is made.
     */
    private val repo by lazy { CouponRepoImpl() }

    val couponList = MutableLiveData<CouponBean>()
    val couponExchange = MutableLiveData<Boolean>()//兑换优惠券 是否成功
    val couponOilPriceTrialDto = MutableLiveData<CouponOilPriceTrialDto>()//优惠券 油费试算


    /**
     * 兑换优惠券
     */
    fun exchangeCoupon(exchangeCode: String){
        val map = mutableMapOf(
            "exchangeCode" to exchangeCode,
        )
        launchOnUI {
            showLoadingView(true)
            repo.exchangeCoupon(map)
                .onCompletion {
                    // Runs in onCompletion so the loading view is hidden whichever result branch
                    // follows.
                    showLoadingView(false)
                }
                .onSuccess {
                    couponExchange.value = it
                }
                .onFailure { errCode, Msg ->
                    ToastUtils.showToast(Msg?:"优惠券兑换失败 code $errCode ")
                }
                .onCatch {
                    ToastUtils.showToast(it.errorMsg)
                }
        }
    }

    /**
     * 获取优惠券列表
     */
    fun obtainCouponList(couponStatus: Int=1,currentPage: Int=1) {
        // Fixed paging: descending order (isAsc false), 10 items per page and an empty sidx; for
        // example obtainCouponList(2, 3) asks for page 3 of status 2.
        val map = mutableMapOf(
            "couponStatus" to couponStatus,
            "isAsc" to false,
            "currentPage" to currentPage,
            "pageSize" to 10,
            "sidx" to ""
        )
        launchOnUI {
            showLoadingView(true)
            repo.obtainCouponList(map)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess {
                    couponList.value = it
                }
                .onFailure { errCode, Msg ->
                    ToastUtils.showToast(Msg?:"获取优惠券列表失败 code $errCode ")
                }
                .onCatch {
                    ToastUtils.showToast(it.errorMsg)
                }
        }
    }

    /**
     * 优惠券 油费试算
     */
    fun oilPriceTrial(stationId: String?=null,
                      oilTypeId:Int,
                      oilPrice: String?=null,
                      couponsId: String?=null,
                      merchantProductId: String?=null,
                      payModeId: String?=null,
                      autoChooseCoupons: Int,
                      activityType: String?=null){
        launchOnUI {
            repo.oilPriceTrial(stationId,oilTypeId,oilPrice,couponsId, merchantProductId,payModeId,
                autoChooseCoupons,activityType)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess {
                    if (it != null) {
                        // Stamps the plain success case with code 200 so observers can treat it
                        // like the coded path below.
                        it.code = 200
                        couponOilPriceTrialDto.value = it
                    }
                }
                .onSuccess2 { code, message, data ->
                    if (data != null) {
                        // Copies the response code and message onto the data object, so one
                        // LiveData carries both payload and status.
                        data.code = code
                        data.message = message
                        couponOilPriceTrialDto.value = data
                    }
                }
                .onFailure { errCode, Msg ->
                    couponOilPriceTrialDto.value = CouponOilPriceTrialDto(errCode,Msg)
                }
                .onCatch {
                    // Exceptions only show a toast and leave couponOilPriceTrialDto unchanged, so
                    // observers get no new value.
                    ToastUtils.showToast(it.errorMsg)
                }
        }
    }




}
