/*
 * Receives the result of a create-order request for KPrivateCarTwoActivity. Every outcome hides
 * the loading state, and only a response hands the CreateOrderBean on to handleOrderResult.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.utils.ApiClient

class CreateOrderCallback2 internal constructor(private val activity: KPrivateCarTwoActivity) : ApiClient.TypedCallback<CreateOrderBean> {
    /**
     * Server error codes and exceptions only hide the loading state; onError alone also shows a
     * toast that asks the user to check the network.
     */
    override fun onGetErrorCode(code: Int, msg: String?) {
        activity.hideLoading()
    }

    override fun onException() {
        activity.hideLoading()
    }

    override fun onError(e: Exception?) {
        activity.hideLoading()
        Toast.makeText(activity, "创建订单失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
    }

    /**
     * The bean reaches handleOrderResult as it came in, null included.
     */
    override fun onResponse(createOrderBean: CreateOrderBean?) {
        Logger.d("创建订单成功")
        activity.hideLoading()
        activity.handleOrderResult(createOrderBean)
    }

}
