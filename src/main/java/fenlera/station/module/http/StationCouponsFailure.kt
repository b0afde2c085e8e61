/*
 * Takes a station coupons failure code and optional message and changes no state.
 */
package fenlera.station.module.http

internal suspend fun stationCouponsFailure(code: Int, msg: String?) {

}
