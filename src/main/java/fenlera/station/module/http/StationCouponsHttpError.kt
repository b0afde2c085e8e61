/*
 * Takes an HttpError for the station coupons request and changes no model state.
 */
package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError

internal suspend fun stationCouponsHttpError(err: HttpError) {

}
