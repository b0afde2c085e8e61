package fenlera.common.module.widgets.filter

/**
 * Plain mutable holder; every field has a default, so it builds with no arguments.
 */
class FilterItemDto(
    //选择时的图片id
    var selectIcon: Int = 0,
    //未选中时图片id
    var unSelectIcon: Int = 0,
    //筛选类型
    var type: Int = 0,
    //排序
    var sort: Boolean = false,
    //是否被选中
    var select: Boolean = false,
    //显示名称
    var text: String = ""
)
