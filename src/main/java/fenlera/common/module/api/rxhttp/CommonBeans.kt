/*
 * Same status fields as CommonBean, but code is an Int and none are nullable.
 */
package fenlera.common.module.api.rxhttp

data class CommonBeans(
    var code: Int,
    var message: String,
    var severStatus: Int,
    var status: Int
)
