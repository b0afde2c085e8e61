/*
 * Wraps a single string; being a data class, it compares and copies by that field.
 */
package net.zalrodor.zenvivel.bean

data class LaunchWxAppCallBack(var string:String)
