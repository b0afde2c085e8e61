/*
 * Hides the model's loading view through showLoadingView(false), as the station message handler
 * also does.
 */
package fenlera.station.module.http

internal suspend fun stationPriceHideLoading(model: StationDetailModel) {
    model.showLoadingView(false)
}
