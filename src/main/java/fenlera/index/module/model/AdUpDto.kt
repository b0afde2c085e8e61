package fenlera.index.module.model

import fenlera.advertise.export.model.Advertise

/**
 * 首页弹窗广告与版本更新，经 "home_ad_upgrade" 以 JSON 发给首页。
 */
class AdUpDto {
    var ad: ArrayList<Advertise>? = null
    var vu: VersionUpgradeDto? = null
}
