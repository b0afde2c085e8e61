/*
 * Hides the model's loading view by calling showLoadingView with false.
 */
package fenlera.station.module.http

internal suspend fun stationMessageHideLoading(model: StationDetailModel) {
    model.showLoadingView(false)
}
