/*
 * On an SMS sign failure, publishes a SmsSignDto carrying code 500.
 */
package fenlera.me.module.http

import fenlera.me.module.model.SmsSignDto

suspend fun MeViewModel.smsSignFailure(code: Int, msg: String?) {
    smsSignDto.value = SmsSignDto(500)
}
