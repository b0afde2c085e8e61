/*
 * Publishes the returned PayStatusDto to queryPayStatus unchanged, passing null through as well.
 */
package fenlera.pay.module.http

import fenlera.pay.module.model.PayStatusDto

class QueryPayStatusSuccess(private val viewModel: PayViewModel) {

    suspend operator fun invoke(data: PayStatusDto?) {
        viewModel.queryPayStatus.value = data
    }

}
