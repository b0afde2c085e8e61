/*
 * Clears versionUpgradeDto to null when the version info request fails.
 */
package fenlera.me.module.http

suspend fun MeViewModel.versionInfoFailure(code: Int, msg: String?) {
    versionUpgradeDto.value = null
}
