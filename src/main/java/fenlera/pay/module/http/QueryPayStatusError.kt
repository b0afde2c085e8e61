/*
 * Publishes every HTTP error of the status query to queryPayStatus as retCode "-1", ignoring the
 * error's details.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.pay.module.model.PayStatusDto

class QueryPayStatusError(private val viewModel: PayViewModel) {

    suspend operator fun invoke(error: HttpError) {
        viewModel.queryPayStatus.value = PayStatusDto(retCode = "-1")
    }

}
