/*
 * Receives the oil-gun data for a station detail screen and either stores it on
 * StationDetailPresenter or shows a load error. presenter.onPartLoaded() runs once per request
 * whatever the outcome, directly in onFailure and in the finally block of onResponse. A server
 * code of 666 instead shows a dialog whose confirm button uses ReloginClickListener3, which takes
 * this callback's context to clear the session and send the user to log in.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.text.TextUtils

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.model.DetailOilGunBean
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OilGunCallback internal constructor(private val presenter: StationDetailPresenter, internal val context: Context) : Callback<DetailOilGunBean> {
    override fun onFailure(call: Call<DetailOilGunBean>, t: Throwable) {
        presenter.view.showLoadErrorView("获取油枪数据失败")
        presenter.onPartLoaded()
    }

    override fun onResponse(call: Call<DetailOilGunBean>, response: Response<DetailOilGunBean>) {
        try {
            // body() is null for a non-2xx response, so !! throws, the catch shows the generic
            // error, and finally still reports the part as loaded.
            val body = response.body()!!
            when (body.code) {
                200 -> {
                    val oilGunData = body.data
                    // The let block returns Unit, never null, so the elvis branch runs only when
                    // data is null.
                    oilGunData?.let {
                        presenter.oilGunDetail = it
                    } ?: presenter.view.showLoadErrorView("获取油枪数据失败")
                }
                666 -> {
                    val dialog = ConfirmDialog(context, true)
                    if (TextUtils.isEmpty(body.msg)) {
                        dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                    } else {
                        dialog.setMessage(body.msg)
                    }
                    // The dialog cannot be dismissed with back or an outside touch, so the user
                    // must press confirm, which leads to relogin.
                    dialog.setCancelable(false)
                    dialog.setPositiveText("确定")
                    dialog.setOnPositiveBtnClickListener(ReloginClickListener3(this))
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
                else -> presenter.view.showLoadErrorView(body.msg)
            }
        } catch (e: Exception) {
            presenter.view.showLoadErrorView("获取油枪数据失败")
        } finally {
            presenter.onPartLoaded()
        }
    }
}
