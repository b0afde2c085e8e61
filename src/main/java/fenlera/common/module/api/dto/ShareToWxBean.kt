/*
 * Share settings in which every field but miniprogramType is nullable and has a preset default, so
 * calling the constructor with no arguments still gives a fully filled instance.
 */
package fenlera.common.module.api.dto

data class ShareToWxBean(
    var webpageUrl: String? = "https://www.fuel-app.example",  //分享地址
    var brandUserName: String? = "pages/index/index?isShare=true",
    var brandPath: String? = "YOUR_MINIPROGRAM_ID",
    var logoUrl: String? = "https://img.fuel-app.example/upload/share-logo.png",
    var miniprogramType: Int = 0,
    var shareTitle: String? = "这里加油太便宜了！一般人我不告诉他~",
    var shareContent: String? = "这里加油太便宜了！一般人我不告诉他~"
)
