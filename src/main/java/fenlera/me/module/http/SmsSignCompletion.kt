/*
 * Hides the loading view once the SMS sign request completes.
 */
package fenlera.me.module.http

suspend fun MeViewModel.smsSignCompletion() {
    showLoadingView(false)
}
