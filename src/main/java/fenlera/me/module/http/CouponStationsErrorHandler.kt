/*
 * Receives an HttpError and returns without showing or storing anything from it.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError

class CouponStationsErrorHandler {
    suspend operator fun invoke(e: HttpError) {
    }
}
