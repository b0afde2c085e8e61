/*
 * Stores the version upgrade response, null included, in versionUpgradeDto.
 */
package fenlera.me.module.http

import fenlera.me.module.model.VersionUpgradeDto

suspend fun MeViewModel.versionInfoSuccess(it: VersionUpgradeDto?) {
    versionUpgradeDto.value = it
}
