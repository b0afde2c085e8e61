/*
 * Groups the brand code list with the oil-type list.
 */
package fenlera.me.module.model

data class CodeMaps(
    val brandName: List<BrandName>,
    val oilType: List<OilType>
)
