package net.zalrodor.zenvivel.bean

/**
 * One row of a car-type list: its name, its description and its icon's drawable id.
 */
class InfoBean {
    var title: String? = null
    var subtitle: String? = null
    var count = 0
}
