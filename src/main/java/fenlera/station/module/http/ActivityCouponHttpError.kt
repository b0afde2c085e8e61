/*
 * Takes an HttpError for the activity coupon request and changes no model state.
 */
package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError

internal suspend fun activityCouponHttpError(err: HttpError) {

}
