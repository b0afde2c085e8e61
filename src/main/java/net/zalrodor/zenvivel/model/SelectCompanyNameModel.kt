/*
 * Declares a model with no requests of its own; it only inherits SuperModel.
 */
package net.zalrodor.zenvivel.model

class SelectCompanyNameModel : SuperModel() {

    //    没有数据请求

}
