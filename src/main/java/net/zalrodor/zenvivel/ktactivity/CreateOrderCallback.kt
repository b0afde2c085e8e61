/*
 * Receives the outcome of an order-creation request for KOnlineCarActivity. Every path dismisses
 * the loading indicator first. Only onResponse passes the body, possibly null, to
 * handleOrderResult, and only onError shows a toast asking the user to check the network and
 * retry.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.utils.ApiClient

class CreateOrderCallback(private val activity: KOnlineCarActivity) : ApiClient.TypedCallback<CreateOrderBean> {
    override fun onResponse(body: CreateOrderBean?) {
        Logger.d("创建订单成功")
        activity.dismissLoading()
        activity.handleOrderResult(body)
    }

    override fun onError(e: Exception?) {
        activity.dismissLoading()
        Toast.makeText(activity, "创建订单失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
    }

    override fun onException() {
        activity.dismissLoading()
    }

    /**
     * The code and msg are not used; only the loading state is closed.
     */
    override fun onGetErrorCode(code: Int, msg: String?) {
        activity.dismissLoading()
    }
}
