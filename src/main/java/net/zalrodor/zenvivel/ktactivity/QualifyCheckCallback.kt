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
     * Responses and error codes are ignored; only exceptions give user feedback.
     */
    override fun onResponse(bean: CheckIdCardBean?) {}

    /**
     * Shows the network-failure text as a long toast.
     */
    override fun onError(e: Exception?) {
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onGetErrorCode(s: String?, i: Int) {}
}
