package fenlera.me.module.model

/**
 * description ：uni短信封装
 */
data class SmsSignDto(
    var code: Int = 500,
    var mantissa: Int = -1, //尾数
    var algorithmFormula: Int = -1, //计算公式
    var signNumber: Int = -1, //签名值
)
