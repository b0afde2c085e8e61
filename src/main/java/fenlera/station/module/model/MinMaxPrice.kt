/*
 * Holds minimum and maximum money as nullable strings, both null by default.
 */
package fenlera.station.module.model

data class MinMaxPrice(
    var minMoney: String? = null,
    var maxMoney: String? = null
)
