/*
 * Holds one ad-dialog detail row: viewType defaults to 1, serial defaults to -1.
 */
package fenlera.station.module.model

data class AdDialogDetailItem(
    var viewType:Int = 1,
    var title:String = "",
    var text:String? = null,
    var serial:Int = -1,//序号
    var text2:String? = null,
)
