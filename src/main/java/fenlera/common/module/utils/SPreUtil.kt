package fenlera.common.module.utils

/**
 * The SharedPreferences helper (put/get by the type of the value or default).
 */
typealias SPreUtil = net.zalrodor.zenvivel.utils.SpUtils
