/*
 * Static routing helpers for the order module. Page navigation goes straight through ARouter
 * paths. Data requests first look up the order service and forward to it only when that lookup
 * yields an IOrderService. If the lookup fails, the request is dropped and the callback is never
 * invoked.
 */
package fenlera.order.export.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fenlera.order.export.router.service.IOrderService
import fenlera.uikit.module.component.ComponentCallbackHandling
import com.alibaba.android.arouter.launcher.ARouter

open class OrderServiceUtil() {
    companion object {
        fun initService(): IOrderService? {
            var service = ARouter.getInstance().build("/order/service").navigation()
            // navigation() returns an untyped result, so this check turns a missing or differently
            // typed route into null instead of a cast exception.
            if (service is IOrderService) {
                return service
            }
            return null
        }

        fun navigateOrderListPage() : Fragment {
            // Throws ClassCastException if the route resolves to something other than a Fragment,
            // including null.
            return ARouter.getInstance().build("/order/ui/list").navigation() as Fragment
        }

        fun navigateOrderDetailPage(orderId: String) {
            ARouter.getInstance().build("/order/ui/detail").withString("orderId" , orderId).navigation()
        }

        //获取订单详情组件接口
        fun obtainOrderDetail(context: FragmentActivity, orderId : String,callback : ComponentCallbackHandling<String>) {
            // Each call performs a fresh service lookup; nothing is cached between requests.
            val initService = initService()
            if (initService != null){
                initService.obtainOrderDetail(context, orderId , callback)
            }
        }

        //获取订单待付款数量
        fun obtainOrderWaitingPay(context: FragmentActivity, callback : ComponentCallbackHandling<String>){
            val initService = initService()
            if (initService != null){
                initService.obtainOrderWaitingPay(context, callback)
            }
        }

        //获取订单待投放数量
        fun obtainOrderWaitingPlus(context: FragmentActivity, callback : ComponentCallbackHandling<String>){
            val initService = initService()
            if (initService != null){
                initService.obtainOrderWaitingPlus(context , callback)
            }
        }

    }

}
