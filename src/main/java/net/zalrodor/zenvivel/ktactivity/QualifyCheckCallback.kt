package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.CheckIdCardBean

/**
 * 身份证校验网络请求回调处理
 */
class QualifyCheckCallback(private val activity: QualifyCenterActivity) : ApiRequest.Callback2<CheckIdCardBean> {
    /**
     * A status other than 1 is a refused check and shows its message as an error code does; a
     * passed check is ignored.
     */
    override fun onResponse(bean: CheckIdCardBean?) {
        if (bean?.data?.status != 1) onGetErrorCode(bean?.msg, bean?.code ?: 0)
    }

    /**
     * Shows the network-failure text as a long toast, on the screen's thread as below.
     */
    override fun onError(e: Exception?) = activity.runOnUiThread {
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }

    /**
     * Keeps the server's message as errorMessage and shows the error dialog. ApiRequest answers
     * on a pool thread, so the dialog is shown on the screen's thread.
     */
    override fun onGetErrorCode(s: String?, i: Int) {
        QualifyCenterActivity.setErrorMessage(activity, s)
        activity.runOnUiThread { QualifyCenterActivity.showErrorDialogFor(activity) }
    }
}
