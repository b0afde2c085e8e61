/*
 * Does nothing when called: it takes no input and changes no state.
 */
package fenlera.order.module.http

internal suspend fun obtainOrderWaitingPayEmpty() {

}
