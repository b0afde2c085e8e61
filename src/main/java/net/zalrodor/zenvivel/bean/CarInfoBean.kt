/*
 * Holds a car type's icon as an integer defaulting to zero, plus a name and description that stay
 * null until set.
 */
package net.zalrodor.zenvivel.bean

class CarInfoBean {
    var carTypeIcon=0
    var carTypeName:String?=null
    var carTypeDes:String?=null
}
