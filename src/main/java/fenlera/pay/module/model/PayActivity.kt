/*
 * Holds one optional payment activity name, which is null by default.
 */
package fenlera.pay.module.model

data class PayActivity(
    var payActivityName: String? = null,
)
