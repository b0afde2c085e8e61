/*
 * Holds five nullable strings for an app upgrade, and being a data class, equals and copy cover
 * all of them.
 */
package fenlera.index.module.model

data class VersionUpgradeDto(
    var appPackageUrl: String? = null,
    var instruction: String? = null,
    var updateType: String? = null,
    var buildNo: String? = null,
    var revisionId: String? = null
)
