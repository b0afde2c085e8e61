package net.zalrodor.zenvivel.utils

import net.zalrodor.zenvivel.net.RetrofitManager
import java.net.URL
import java.net.URLConnection

object TimeUtils {

    fun getNetTimeToLong(): Long {
        var ld = System.currentTimeMillis()
        var urlC: URLConnection? = null
        try {
            // Reads the server's Date header. On an exception or a missing header it keeps the
            // device clock.
            val url = URL(RetrofitManager.BASE_URL)
            urlC = url.openConnection()
            urlC.connect()
            val date = urlC.date
            if (date != 0L) ld = date

        } catch (e: Exception) {
            DebugLog.e("获取网络时间失败")
        }
        DebugLog.e("当前网络时间=》$ld")
        return ld
    }
}
