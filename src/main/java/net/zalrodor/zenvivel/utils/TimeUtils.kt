package net.zalrodor.zenvivel.utils

import net.zalrodor.zenvivel.net.RetrofitManager
import java.net.URL
import java.net.URLConnection

object TimeUtils {

    fun getNetTimeToLong(): Long {
        var ld = System.currentTimeMillis()
        var urlC: URLConnection? = null
        try {
            // Reads the server's Date header. On an exception it keeps the device clock, but a
            // missing header yields 0.
            val url = URL(RetrofitManager.BASE_URL)
            urlC = url.openConnection()
            urlC.connect()
            ld = urlC.date

        } catch (e: Exception) {
            DebugLog.e("获取网络时间失败")
        }
        DebugLog.e("当前网络时间=》$ld")
        return ld
    }
}
