package fenlera.me.module.model

/**
 * Describe : 我个人信息
 **/
data class UserInfoDto(
    var avatar: String?="",
    var oilCollectionCount:Int,
    var registryDays: Int,
    var totalCoupons: Int,
    var totalOrderNum: String?="",
    var totalPayPrice: String?="",
    var totalReducedPrice: String?="",
    var nickname: String?="",
    var sex: String?=null,
    var birthday: String?="",
    var phone: String? = ""
)
