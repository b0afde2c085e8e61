/*
 * Pairs a code and message, plus totalCount and success as strings, with one ModelData payload.
 */
package fenlera.common.module.api.dto

data class GrayUserBean(
        var code: Int,
        var message: String,
        var totalCount: String,
        var success: String,
        var data: ModelData//数据
)
