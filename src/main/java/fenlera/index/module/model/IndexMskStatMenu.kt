/*
 * Pairs an AdvertiseDto, which defaults to a fresh instance rather than null, with an optional
 * page of stations.
 */
package fenlera.index.module.model

import fenlera.advertise.export.model.AdvertiseDto

data class IndexMskStatMenu(
    var advs: AdvertiseDto = AdvertiseDto(),
    var stations: IndexItemDto? = null
)
