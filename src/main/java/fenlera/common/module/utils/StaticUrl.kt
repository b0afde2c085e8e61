/*
 * Holds one runtime-set domain string plus fixed page addresses, most of them relative paths
 * starting with "/". The domain is set once through initDomainUrl.
 */
package fenlera.common.module.utils

object StaticUrl {

    /**
     * Reading this before initDomainUrl runs throws UninitializedPropertyAccessException.
     */
    lateinit var domainMame: String

    /*域名跳转h5*/

    const val WEB_URL_USE_SAY = "/sys/c/useSay.html"  //用户协议

    const val WEB_URL_EPLUS_SAY = "/sys/c/rule/eplusSay.html"

    const val WEB_URL_USE_CANCEL = "/sys/c/useCancel.html"  //注销使用说明

    /**
     * Unlike the other constants, this is a complete URL rather than a path.
     */
    const val WEB_URL_INC = "https://www.fuel-app.example/inc/"

    //公司官网 关于我们  底部反馈 使用说明

    const val WEB_URL_EPLUS_RULE = "/sys/c/rule/eplusRule.html"  //文明公约

    const val WEB_URL_USER_INFO = "/sys/c/rule/userInfo.html" //用户信息使用规则

    const val WEB_URL_USER_SERVICE = "/sys/c/rule/userService.html"  //服务使用说明

    const val WEB_URL_THIRD_SDK = "/sys/c/rule/thirdSdk.html"  //第三方接入信息披露

    const val WEB_URL_COLLECT_PERSONAL_INFO = "/sys/c/rule/collectPersonalInfo.html" //个人信息收集使用清单

    const val WEB_URL_CUSTOMER = "/sys/c/customer" //客户服务中心

    const val WEB_URL_UNABLE_CODE = "/sys/c/rule/unableCode.html"// 使用小黄说

    /**
     * 当前域名
     * @param domainMame 域名的uri
     */
    @JvmStatic
    fun initDomainUrl(domainMame: String) {
        // The parameter shadows the property, so "this." is needed to assign the field.
        this.domainMame = domainMame;
    }

}
