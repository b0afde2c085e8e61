/*
 * Gson maps a response's code, msg and data keys onto these fields. toString quotes the code and
 * message and prints the nested Data through that class's own toString.
 */
package net.zalrodor.zenvivel.bean

import com.google.gson.annotations.SerializedName

data class NoRegisterBean constructor(
        @SerializedName("code") var code:Int,
        @SerializedName("msg") var msg:String,
        @SerializedName("data") var data:Data

) {
    override fun toString(): String {
        return "NoRegisterBean(code='$code', msg='$msg', data=$data)"
    }
}
