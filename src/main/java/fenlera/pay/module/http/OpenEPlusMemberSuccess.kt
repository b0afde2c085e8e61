package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayEPlusSuccessModel

/**
 * Publishes a successful open-E+ member response, marked with code 200.
 */
class OpenEPlusMemberSuccess(private val viewModel: PayViewModel) {

    suspend operator fun invoke(data: PayEPlusSuccessModel?) {
        data?.let {
            // Sets code on the received object itself; a null response publishes nothing.
            val model = it.apply {
                this.code = 200
            }
            viewModel.isOpenEPlus.value = model
        }
    }

}
