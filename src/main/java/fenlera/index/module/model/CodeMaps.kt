/*
 * Groups the brand name list and the oil type list into one immutable value.
 */
package fenlera.index.module.model

data class CodeMaps(
    val brandName: List<BrandName>,
    val oilType: List<OilType>
)
