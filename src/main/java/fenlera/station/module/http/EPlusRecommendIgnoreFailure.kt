/*
 * Takes a failure code and message and drops both.
 */
package fenlera.station.module.http

class EPlusRecommendIgnoreFailure {

    suspend operator fun invoke(code: Int, msg: String?) {
        // failures are ignored
    }
}
