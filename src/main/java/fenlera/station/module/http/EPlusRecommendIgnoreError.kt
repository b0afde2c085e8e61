/*
 * Takes an HttpError from the recommendation request and drops it.
 */
package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError

class EPlusRecommendIgnoreError {

    suspend operator fun invoke(e: HttpError) {
        // errors are ignored
    }
}
