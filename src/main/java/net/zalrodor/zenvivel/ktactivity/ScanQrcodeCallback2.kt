/*
 * Handles the reply to a QR-code scan request for KScanWindowActivity, and every path first
 * dismisses the loading dialog. A "200" code with a miniprogram object launches that mini program
 * through ShareHelper. A "200" code without one opens KStationDetailActivity for the returned
 * stationId and closes the scanner. Other codes toast the server message and leave the activity
 * open. A network failure, or any exception while reading the body, toasts net_work_fail and
 * finishes the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.Intent
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ScanQrcodeBean
import net.zalrodor.zenvivel.utils.ShareHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanQrcodeCallback2(private val activity: KScanWindowActivity, private val loadingDialog: Dialog) : Callback<ScanQrcodeBean> {
    override fun onFailure(call: Call<ScanQrcodeBean>, throwable: Throwable) {
        loadingDialog.dismiss()
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
        activity.finish()
    }

    override fun onResponse(call: Call<ScanQrcodeBean>, response: Response<ScanQrcodeBean>) {
        loadingDialog.dismiss()
        try {
            // A null body fails this cast and falls into the catch below, which treats it like a
            // network failure.
            val scanQrcodeBean = response.body() as ScanQrcodeBean
            if (scanQrcodeBean.code == "200") {
                //跳转至小程序
                val scanQrcodeData = scanQrcodeBean.data
                val miniprogram = scanQrcodeData.miniprogram
                if (miniprogram != null) {
                    val appId = miniprogram.appId
                    val miniprogramType = miniprogram.miniprogramType
                    val url = miniprogram.url
                    // The scanner activity is not finished on this path, unlike the station-detail
                    // path.
                    ShareHelper.launchMiniProgram(activity, appId, url, miniprogramType.toInt())
                } else {
                    //跳转至站点详情页
                    val stationId = scanQrcodeData.stationId
                    val intent = Intent(activity, KStationDetailActivity::class.java)
                    // stationId is sent as a string together with fromsource "1".
                    intent.putExtra("stationId", stationId.toString())
                    intent.putExtra("fromsource", "1")
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else {
                //Toast提示错误信息
                val toast = Toast.makeText(activity, scanQrcodeBean.message, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } catch (e: Exception) {
            // The dialog was already dismissed at the start of onResponse; this second call
            // repeats it on the error path.
            loadingDialog.dismiss()
            e.printStackTrace()
            //Toast提示请求异常
            val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            activity.finish()
        }
    }

}
