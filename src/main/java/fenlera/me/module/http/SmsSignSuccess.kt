/*
 * Stamps a non-null SmsSignDto with code 200 and publishes it, while a null response leaves
 * smsSignDto unchanged.
 */
package fenlera.me.module.http

import fenlera.me.module.model.SmsSignDto

suspend fun MeViewModel.smsSignSuccess(it: SmsSignDto?) {
    it?.let {
        it.code = 200
        smsSignDto.value = it
    }
}
