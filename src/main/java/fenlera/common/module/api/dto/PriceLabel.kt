/*
 * Mutable holder for a price label's colors, texts, integer money amounts and type.
 */
package fenlera.common.module.api.dto

data class PriceLabel(
        var bgColor: String,
        var preferentialMoney: Int,
        var prefix: String,
        var text: String,
        var textColor: String,
        var totalMoney: Int,
        var type: Int
)
