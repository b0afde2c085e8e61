/*
 * Handles the scan request started through a QrScanLocationListener, hiding the loading view first
 * on both failure and response. A successful body is checked in a fixed order. Missing data stops.
 * An errorCode of 401 shows an invalid-code toast. A true isNeedPrompt opens the oil gun dialog.
 * Only after these does limitPrivateCar choose the next screen. A body code other than 200 shows
 * its msg.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import net.zalrodor.zenvivel.activity.NoSupportPrivateCarActivity
import net.zalrodor.zenvivel.activity.PrivateCarTipsActivity
import net.zalrodor.zenvivel.model.DoScanBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 扫码结果回调
 *
 */
class ScanResultCallback
    (private val holder: QrScanLocationListener) : Callback<DoScanBean> {

    override fun onFailure(call: Call<DoScanBean>, t: Throwable) {
        // hideLoading is called on every path, before any early return.
        holder.presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<DoScanBean>, response: Response<DoScanBean>) {
        holder.presenter.view.hideLoading()
        // Error replies carry no body, so stopping here keeps them away from the cast below; no
        // message is shown in that case.
        if (response.code() != 200) return
        val body = response.body() as DoScanBean
        if (body.code == 200) {
            val doScanData = body.data ?: return
            if (doScanData.errorCode == 401) {
                holder.presenter.view.showToast("此二维码无效,请重新扫码")
                return
            }
            //需要加油提示时弹出提示框
            if (doScanData.isNeedPrompt) {
                holder.presenter.showOilGunDialog(holder.activity, doScanData, holder.qrCode)
                return
            }
            // Values other than 0, 1 and 2 do nothing.
            when (doScanData.limitPrivateCar) {
                1 -> // 不支持私家车
                    holder.activity.startActivity(Intent(holder.activity, NoSupportPrivateCarActivity::class.java))

                0 -> // 进入输入金额页
                    holder.presenter.startInputPriceActivity(holder.activity, doScanData, holder.qrCode)

                2 -> // 私家车提示
                    holder.activity.startActivity(Intent(holder.activity, PrivateCarTipsActivity::class.java))
            }
        } else {
            holder.presenter.view.showToast(body.msg)
        }
    }
}
