package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.pay.export.router.model.PayEPlusSuccessModel

/**
 * Publishes an HTTP error of the open-E+ member request as code 500.
 */
class OpenEPlusMemberError(private val viewModel: PayViewModel) {

    suspend operator fun invoke(error: HttpError) {
        // Every HttpError is published as code 500, whatever status it carried.
        viewModel.isOpenEPlus.value = PayEPlusSuccessModel(500, error.errorMsg)
    }

}
