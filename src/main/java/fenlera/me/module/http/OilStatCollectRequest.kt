/*
 * Fetches one page of oil stat collect data through repo and routes each outcome to a MeViewModel
 * handler or a toast.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun MeViewModel.oilStatCollectRequest( firstRefresh: Boolean, oilIdVal: Int, orderingRuleVal: Int,
    oilBrands: List<Int>, currentPageVal: Int
) {
    // 如果是首次刷新，则不显示加载动画
    if (!firstRefresh) {
        showLoadingView(true)
    }
    // Completion hides the loading, success stores the items, failure goes to
    // oilStatCollectFailureToast, and a caught HttpError shows its errorMsg as a toast.
    repo.getOilStatCollect(
        oilIdVal,
        orderingRuleVal,
        oilBrands,
        currentPageVal
    )
        .onCompletion {
            hideOilStatCollectLoading()
        }.onSuccess {
            setOilStatCollectItem(it)
        }.onFailure { code, msg ->
            oilStatCollectFailureToast(code, msg)
        }.onCatch {
            ToastUtils.showToast(it.errorMsg)
        }
}
