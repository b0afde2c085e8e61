/*
 * Holds one optional oil string, null by default, without data-class equality.
 */
package fenlera.station.module.model

class AdItemDto(var oil:String? = null)
