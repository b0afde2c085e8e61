package fenlera.station.module.model

/**
 * ClassName StationPrice
 * 油站详情接口返回 price 字段信息
 *         "price": {
 *            "userPrice": "7.63",
 *            "stationPrice": "7.89",
 *            "nationPrice": "7.66",
 *            "stationTwoLevelTagName": [
 *                "92#",
 *                "95#",
 *                "98#",
 *                "0#"
 * ]
 * }
 * */
data class StationPrice(
    var userPrice: String?=null,
    var stationPrice: String?=null,
    var nationPrice: String?=null,
    var stationTwoLevelTagName: List<String>?=null,
    var dataTwoTagList: List<DataTwoTagList>?=null,
    var isXy: Int,
    var xyTitle: String?=null,
    var reducedLevelList: List<CouponDto>?=null,
    var noticeMessage: List<String>?=null
)
