package fenlera.pay.export.router.model

/**
 * Every field has a default, so a no-argument instance holds code 400 and nulls everywhere else.
 * All fields are mutable, so setting one after construction changes this data class's equals and
 * hashCode results.
 */
data class PayCreateOrderModel(
    var code: Int = 400,                   //错误码
    var msg: String? = null,               //失败提示
    var bizNo: String? = null,             //业务订单号
    var outTradeNo: String? = null,        //支付订单号
    var payOrderNo: String? = null,        //唯一订单号
    var prepayId: String? = null,          //支付平台缩写（微信 + 阿里）
    var jnlNo: String? = null,             //交易流水号
    var transStatus: String? = null,       //交易状态
    var errorMsg: String? = null,          //订单错误信息
    var errorCode: String? = null,         //订单错误编码
    var appId: String? = null,             //支付宝 APPID
    var partnerId: String? = null,         //签约的支付宝账号对应的支付宝唯一用户号。 以 2088 开头的 16 位纯数字组成。
    var appPayBody: String? = null,        //订单数据，json对象字符串
    var totalAmount: String? = null,       //订单金额
    var timestamp: String? = null,         //签发时间 时间戳
    var sign: String? = null,              //签名
    var signType: String? = null,          //签名类型
    var packageName: String? = null,       //扩展字段 package
    var nonceStr: String? = null,          //随机串
    var tn: String? = null,                //银联的订单号
    var unionForm: String? = null,         //银联表单数据
    var qrCodeUrl: String? = null,         //二维码 打开地址
    var tradeNo: String? = null,           //交易单号
    var merchantProductId: String? = null, //商品唯一标识
)
