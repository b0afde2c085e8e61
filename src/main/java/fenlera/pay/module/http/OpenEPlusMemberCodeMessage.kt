package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayEPlusSuccessModel

/**
 * Publishes the response code and message of a failed open-E+ member request.
 */
class OpenEPlusMemberCodeMessage(private val viewModel: PayViewModel) {

    suspend operator fun invoke(code: Int, msg: String?) {
        // A null msg becomes the literal text "null" through toString().
        viewModel.isOpenEPlus.value = PayEPlusSuccessModel(code, msg.toString())
    }

}
