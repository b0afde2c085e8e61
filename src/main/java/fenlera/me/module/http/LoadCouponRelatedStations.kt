/*
 * Runs the coupon-related station query in viewModelScope, passing every filter and the page to
 * repo, then sends completion, success, failure code and caught error each to its own handler.
 */
package fenlera.me.module.http

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MeViewModel.getCouponRelatedStations(
    firstRefresh: Boolean,
    couponId: String,
    oilId: Int,
    orderingRule: Int,
    oilBrands: MutableList<Int>,
    currentPage: Int,
) {
    viewModelScope.launch {
        // A first refresh skips the loading view, while later pages show it here.
        if (!firstRefresh) {
            showLoadingView(true)
        }
        repo.getCouponRelatedStations(
            couponId, oilId, orderingRule, oilBrands, currentPage
        ).onCompletion { CouponStationsHideLoading(this@getCouponRelatedStations)() }.onSuccess { CouponStationsSuccessHandler(this@getCouponRelatedStations)(it) }
            .onFailure { code, msg -> CouponStationsCodeToast()(code, msg) }.onCatch { CouponStationsErrorHandler()(it) }
    }
}
