package fenlera.me.module.model

/**
 * Describe : app升级信息
 **/
data class VersionUpgradeDto(
    var appPackageUrl: String?=null,
    var instruction: String?=null,
    var updateType: String?=null,
    var buildNo: String?=null,
    var revisionId: String?=null
)
