/*
 * Loads a fuel station's coupon list and coupon count from a repository and publishes each result
 * to its own LiveData for the UI to observe. Each request builds a parameter map from its
 * arguments and shows a loading view inside launchOnUI, and the onCompletion callback hides it
 * again. Failures and caught errors are shown as toasts and leave the LiveData unchanged.
 */
package fenlera.coupon.module.http.station

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.ToastUtils
import fenlera.coupon.module.model.CouponStationBean
import fenlera.coupon.module.model.CouponStationNumBean

class CouponStationViewModel : BaseAppViewModel() {

    /**
     * The repository is created on first use.
     */
    private val repo: CouponStationRepoImpl by lazy {
        CouponStationRepoImpl()
    }

    val couponStationList = MutableLiveData<CouponStationBean>()
    val couponStationNum = MutableLiveData<CouponStationNumBean>()

    fun obtainStationCouponList(
        oilId: String = "0",
        state: Int = 0,
        stationId: String = "0",
        trialPrice: String = "0",
        currentPage: Int = 1
    ) {
        // Only currentPage changes between pages; the page size is fixed at 10, the order is
        // descending (isAsc false) and the sort field is empty.
        val map = mutableMapOf<String, Any>(
            "oilId" to oilId,
            "state" to state,
            "stationId" to stationId,
            "trialPrice" to trialPrice,//试算的油价
            "currentPage" to currentPage,
            "isAsc" to false,
            "sidx" to "",
            "pageSize" to 10
        )
        launchOnUI {
            showLoadingView(true)

            repo.obtainStationCouponList(map)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess {
                    // Each response replaces the stored value, so observers get only the latest
                    // page and not an appended list.
                    couponStationList.value = it
                }
                .onFailure { code, msg ->
                    ToastUtils.showToast(msg ?: "获取油站优惠券列表失败 code $code ")
                }.onCatch {
                    ToastUtils.showToast(it.errorMsg)
                }
        }
    }

    fun obtainStationCouponNum(
        oilId: String = "0",
        stationId: String = "0",
        trialPrice: String = "0"
    ) {
        // All the values here are strings, so this map is inferred as a map of strings, unlike the
        // explicitly typed Any map above.
        val map = mutableMapOf(
            "oilId" to oilId,
            "stationId" to stationId,
            "trialPrice" to trialPrice
        )
        launchOnUI {
            showLoadingView(true)

            repo.obtainStationCouponNum(map)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess {
                    couponStationNum.value = it
                }
                .onFailure { code, msg ->
                    ToastUtils.showToast(msg ?: "获取油站优惠券数量失败 code $code ")
                }.onCatch {
                    ToastUtils.showToast(it.errorMsg)
                }
        }
    }
}
