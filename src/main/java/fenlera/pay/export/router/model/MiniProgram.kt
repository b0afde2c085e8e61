/*
 * Holds a nullable business number and payment order number, both mutable.
 */
package fenlera.pay.export.router.model

data class MiniProgram(var bizNo: String? = null, var payOrderNo: String? = null)
