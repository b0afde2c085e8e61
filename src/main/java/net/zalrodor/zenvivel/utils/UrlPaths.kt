/*
 * Holds route path constants. Profile screens sit under "mine/", web screens under "web/", and two
 * page names carry no prefix.
 */
package net.zalrodor.zenvivel.utils

object UrlPaths {

    const val settingPath = "mine/setting"  //设置
    const val infoPath = "mine/info" //个人信息
    const val vipPath = "mine/vip"  //超级会员
    const val realAuthPath = "mine/real/auth"  //实名认证
    const val auditDonePath = "mine/audit/done"  //审核已通过
    const val pwdPath = "mine/pwd"  //设置或者修改支付密码
    const val refuelHistoryPath = "mine/refuel/history"  //加油历史记录
    const val messagePath = "mine/message"  //消息中心
    const val collectionPath = "mine/collection"  //我关注的网点
    const val auditPath = "mine/audit"   //提交资料
    const val couponsPath = "web/coupons"

    /**
     * These two page names are bare, with no group prefix, unlike the paths above.
     */
    const val payCommentPagePath = "payCommentPage"
    const val stationDetailPagePath = "stationDetailPage"

    const val webPagePath = "web/webPage"
}
