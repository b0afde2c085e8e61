/*
 * Handles the one-key refuel response for OilStationLocationCallback, reaching the view through
 * parent.presenter and, on success, offering the returned station list in a OneKeyStationDialog.
 */
package net.zalrodor.zenvivel.callback

import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.OneKeyBean
import net.zalrodor.zenvivel.widget.swipcardview.OneKeyStationDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OneKeyCallback(internal val parent: OilStationLocationCallback) : Callback<OneKeyBean> {
    override fun onFailure(call: Call<OneKeyBean>, t: Throwable) {
        parent.presenter.view.showToast(t.toString())
        parent.presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<OneKeyBean>, response: Response<OneKeyBean>) {
        parent.presenter.view.hideLoading()
        Logger.d("一键加油结果：" + response.code())
        // A non-200 HTTP status does nothing beyond the loading indicator already hidden above.
        if (response.code() == 200) {
            val body: OneKeyBean = response.body()!!
            if (body.code == 200) {
                val data = body.data
                if (data != null) {
                    val dialog = OneKeyStationDialog(parent.activity, data.list)
                    // Showing is skipped while the activity is finishing; VdsAgent receives the
                    // dialog right after show.
                    if (!parent.activity.isFinishing &&!dialog.isShowing) {
                        dialog.show()
                        VdsAgent.showDialog(dialog)
                    }
                    // The confirm listener is attached even when showing was skipped, and it is
                    // given this callback so it can reach parent.
                    dialog.setOnConfirmListener(OneKeyStationListener(this))
                }
            } else {
                parent.presenter.view.showToast(body.msg)
            }
        }
    }
}
