/*
 * Builds and returns a new StationCouponAdapter each time the object is called as a function.
 */
package fenlera.station.module.ui

import fenlera.station.module.adapter.StationCouponAdapter

object StationCouponAdapterProvider : () -> StationCouponAdapter {
    override fun invoke(): StationCouponAdapter = StationCouponAdapter()
}
