/*
 * Connects to ApiClient.baseUrl and returns the server's Date header in epoch milliseconds. It
 * keeps the device clock when the connection throws or when getDate reports 0, meaning no date is
 * known.
 */
package net.zalrodor.zenvivel.utils

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.net.ApiClient
import java.net.URL

object NetworkTimeUtil {
    /**
     * 获取指定网站的日期时间
     */
    fun getNetworkTime() :Long{
        var dateTime = System.currentTimeMillis()

        try {
            var urlC = URL(ApiClient.baseUrl)

            var uc = urlC.openConnection();
            uc.connect()
            if (uc.date != 0L) dateTime = uc.date;
        }catch (e:java.lang.Exception){
            Logger.d("获取网络时间失败")
        }
        Logger.d("当前网络时间=》$dateTime")
        return dateTime
    }
}
