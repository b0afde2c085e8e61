package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError

/**
 * Accepts an HttpError and ignores it, so invoking it has no effect.
 */
internal class ReceiveCouponsFailureHandler {
    operator fun invoke(error: HttpError) { }
}
