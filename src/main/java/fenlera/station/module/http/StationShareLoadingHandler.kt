/*
 * Invoking it only calls model.showLoadingView with false.
 */
package fenlera.station.module.http

internal class StationShareLoadingHandler(
    private val model: StationDetailModel
) {
    operator fun invoke() {
        model.showLoadingView(false)
    }
}
