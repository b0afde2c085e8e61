/*
 * Pairs a brand's numeric code ID with its name; the value is immutable.
 */
package fenlera.index.module.model

data class BrandName(
    val codeId: Int, //品牌ID
    val codeName: String //名称
)
