/*
 * Takes a failure code and optional message for the activity coupon request and changes no state.
 */
package fenlera.station.module.http

internal suspend fun activityCouponFailure(code: Int, msg: String?) {

}
