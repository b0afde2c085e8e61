/*
 * HTTP string callback for a scanned QR code request: it parses the reply as ScanQrcodeBean and
 * either opens a mini program or opens KStationDetailActivity for the returned station. The
 * loading dialog is dismissed on every outcome, and errors, including parse failures, end the
 * scanning activity with a network-failure toast.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.activity.StationMapModeActivity
import android.app.Dialog
import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zhy.http.okhttp.callback.StringCallback
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ScanQrcodeBean
import net.zalrodor.zenvivel.utils.ShareHelper
import okhttp3.Call

class ScanQrcodeCallback(
    private val activity: StationMapModeActivity,
    private val dialog: Dialog,
    private val gson: Gson
) : StringCallback() {

    override fun onResponse(response: String, id: Int) {
        try {
            dialog.dismiss()
            val bean = gson.fromJson(response, ScanQrcodeBean::class.java)
            // Only code "200" counts as success; any other code shows the server's message as a
            // toast and leaves the activity open.
            if ("200" == bean.code) {
                val data = bean.data
                val miniprogram = data.miniprogram
                if (miniprogram != null) {
                    // 跳转小程序
                    val appId = miniprogram.appId
                    val miniType = miniprogram.miniprogramType
                    val path = miniprogram.url
                    // miniprogramType is converted with toInt, so a non-numeric value throws and
                    // lands in the catch block.
                    ShareHelper.launchMiniProgram(activity, appId, path, miniType.toInt())
                }
                else {
                    // 跳转站点详情
                    val stationId = data.stationId
                    val intent = Intent(activity, KStationDetailActivity::class.java)
                    intent.putExtra("stationId", stationId.toString())
                    intent.putExtra("fromsource", "5")
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else {
                val toast = Toast.makeText(activity, bean.message, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } catch (e: Exception) {
            // Catches failures anywhere in parsing or dispatch, such as malformed JSON, and treats
            // them like a network error.
            dialog.dismiss()
            e.printStackTrace()
            val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            activity.finish()
        }
    }

    /**
     * Transport failures get the same handling as the catch block above.
     */
    override fun onError(call: Call, e: Exception, id: Int) {
        dialog.dismiss()
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
        activity.finish()
    }
}
