/*
 * Receives the create-order reply for the online car screen. Every outcome dismisses the loading
 * indicator, and only a response passes the bean, possibly null, to handleCreateOrderResult.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.utils.ApiClient

class CreateOrderCallback3(private val activity: KOnlineCarTwoActivity) : ApiClient.TypedCallback<CreateOrderBean> {

    override fun onResponse(bean: CreateOrderBean?) {
        Logger.d("创建订单成功")
        activity.dismissLoading()
        activity.handleCreateOrderResult(bean)
    }

    override fun onError(e: Exception?) {
        activity.dismissLoading()
        // Only this error path shows a toast; exceptions and server error codes close the loader
        // silently.
        Toast.makeText(activity, "创建订单失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
    }

    override fun onException() {
        activity.dismissLoading()
    }

    override fun onGetErrorCode(code: Int, message: String?) {
        activity.dismissLoading()
    }
}
