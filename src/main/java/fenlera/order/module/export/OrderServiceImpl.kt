/*
 * Exposes order operations to other modules as a router-registered service. Each call builds its
 * own OrderViewModel, starts a request and then observes the matching result field, tied to the
 * given activity. Answers reach the caller through ComponentCallbackHandling: either as result
 * JSON built here, or as whatever string a payment dialog hands back.
 */
package fenlera.order.module.export

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.exts.observeNullable
import fenlera.order.export.router.service.IOrderService
import fenlera.order.module.dialog.OrderPayDialog
import fenlera.order.module.dialog.PlusPayDialog
import fenlera.order.module.http.OrderViewModel
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJsonUtil

@Route(path = "/order/service")
class OrderServiceImpl : IOrderService {

    /**
     * No setup is done here, because every method creates the view model it needs.
     */
    override fun init(context: Context?) {}
    override fun obtainOrderDetail(
        context: FragmentActivity,
        orderId: String,
        callback: ComponentCallbackHandling<String>
    ) {
        // A fresh view model per call keeps each request's observers separate, so nothing is
        // shared between calls.
        val viewModel: OrderViewModel = OrderViewModel()
        viewModel.obtainOrderDetail(orderId)
        viewModel.orderDetail.observeNonNull(context) {
            // On success, five fields of the detail are copied into a map and wrapped with code
            // 200 and no message.
            callback.callback(ComponentResultJsonUtil.toResultJson(200, msg = null, jsonBean = mutableMapOf(
                "stationName" to it.stationName,
                "oilCode" to it.oilCode,
                "oilGunName" to it.oilGunName,
                "actualAmount" to it.actualAmount,
                "orderStatus" to it.orderStatus,
            )))
        }
        // The error list carries the code first and the message second
        viewModel.orderDetailError.observeNonNull(context) {
            callback.callback(ComponentResultJsonUtil.toResultJson(it[0].toString().toInt(), msg = it[1].toString(), jsonBean = null))
        }
    }

    override fun obtainOrderWaitingPay(
        context: FragmentActivity,
        callback: ComponentCallbackHandling<String>
    ) {
        val viewModel: OrderViewModel = OrderViewModel()
        viewModel.obtainOrderWaitingPay()

        viewModel.orderWaitingPay.observeNonNull(context) {
            // The dialog decides the returned string, and whatever it passes to its lambda is
            // forwarded unchanged.
            val dialog = OrderPayDialog.newInstance(it) { data ->
                callback.callback(data)
            }
            dialog.show(context)
        }
    }

    override fun obtainOrderWaitingPlus(
        context: FragmentActivity,
        callback: ComponentCallbackHandling<String>
    ) {
        val viewModel: OrderViewModel = OrderViewModel()
        viewModel.obtainOrderWaitingPLus()

        // Observing nullably lets an empty result through. A null skips the dialog and reports
        // result JSON built from 0 and -1 instead.
        viewModel.orderWaitingPlus.observeNullable(context) {
            if (it==null){
                callback.callback(ComponentResultJsonUtil.toResultJson(0, -1))
            }else{
                val dialog = PlusPayDialog.newInstance(it) { data ->
                    callback.callback(data)
                }
                dialog.show(context)
            }

        }
    }

}
