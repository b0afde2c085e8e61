package fenlera.me.module.http

/**
 * Completes without effect, so an SMS result changes no state and shows no toast.
 */
suspend fun MeViewModel.onSendSmsV2Result(code: Int, message: String?) {
    // The result code and message are ignored here.
}
