/*
 * Publishes a response code to queryPayStatus as a PayStatusDto retCode string, discarding msg.
 */
package fenlera.pay.module.http

import fenlera.pay.module.model.PayStatusDto

class QueryPayStatusCode(private val viewModel: PayViewModel) {

    suspend operator fun invoke(code: Int, msg: String?) {
        viewModel.queryPayStatus.value = PayStatusDto(retCode = code.toString())
    }

}
