/*
 * Static helpers that reach the payment module through ARouter. The first group looks up the
 * IPayService at /pay/service and forwards each call to it. The second group builds routes to
 * payment pages and attaches their arguments as extras. Each service call does nothing when the
 * lookup yields no IPayService, because every forwarder runs only inside a safe-call apply. Page
 * routes that return a dialog cast the navigation result directly, so they expect the route to
 * resolve to a fragment of that type.
 */
package fenlera.pay.export.router

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter

import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.export.router.service.IPayService
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.dialog.BaseDialogFragment
import fenlera.uikit.module.dialog.BaseDialogFragment2

open class PayServiceUtil {

    companion object{
        /**
         * Resolves the service again on each call. The safe cast gives null when the route is
         * missing or yields another type, and callers then skip the call.
         */
        fun initService(): IPayService? {
            return ARouter.getInstance()
                    .build("/pay/service").navigation() as? IPayService
        }

        fun doContinuePay(context: FragmentActivity,json : String,handling: ComponentCallbackHandling<String>){
            initService()?.apply {
                doContinuePay(context,json,handling)
            }
        }

        /**
         * This overload wraps the lambda in a ComponentCallbackHandling object, so callers need
         * not write an object expression. The result string is passed through unchanged.
         */
        fun doContinuePay(context: FragmentActivity,json : String,handling: (String) -> Unit){
            initService()?.apply {
                doContinuePay(context, json, object : ComponentCallbackHandling<String> {
                    override fun callback(result: String) {
                        handling(result)
                    }
                })
            }
        }

        fun doContinuePayPlus(context: FragmentActivity,json : String,handling: ComponentCallbackHandling<String>){
            initService()?.apply {
                doContinuePayPlus(context, json, handling)
            }
        }

        /**
         * Unlike the other forwarders, this one takes any object as context rather than a
         * FragmentActivity and hands it to the service as is.
         */
        fun checkingPaying(context:Any,json : String,handling: ComponentCallbackHandling<String>){
            initService()?.apply {
                checkingPaying(context, json, handling)
            }
        }

        /**
         * The channel data arrives only through handling as a String; the method itself returns
         * nothing.
         */
        fun getEPlusPayChannel(context: FragmentActivity,handling: ComponentCallbackHandling<String>){
            initService()?.apply {
                getEPlusPayChannel(context, handling)
            }
        }


        /************************************以下为跳页方法*******************************************/

        /*web页*/
        fun navigatePayWebDataUrlWeb(customScenes: Int = -1, payType: Int = -1, webUrl: String? = null, webData: String? = null, webTitle: String? = null){
            // customScenes and payType are always attached and default to -1 when omitted. The
            // three strings are added only when non-null, so an omitted one puts no extra into the
            // route.
            ARouter.getInstance().build("/pay/ui/web")
                    .apply { customScenes.apply { withInt("customScenes", this) } } //场景
                    .apply { payType.apply { withInt("payType",this) } }//支付方式
                    .apply { webUrl?.apply { withString("webUrl", this) } }//网络web
                    .apply { webData?.apply { withString("webData", this) } }//本地Html文本
                    .apply { webTitle?.apply { withString("webTitle", this) } }//标题
                    .navigation()
        }

        /*支付中*/
        fun navigatePayingPage(bizNo: String, payOrderNo: String, payH5ToMiniCode: String,payScenes : Int, payEntrance : Int): BaseDialogFragment2{
            // All five arguments are always sent. The result is cast without a safe cast, so a
            // route that yields anything other than a BaseDialogFragment2 makes this call throw.
            return ARouter.getInstance()
                    .build("/pay/ui/paying")
                    .withString("bizNo", bizNo)
                    .withString("payOrderNo", payOrderNo)
                    .withString("payH5ToMiniCode", payH5ToMiniCode)
                    .withInt("payScenes", payScenes)
                    .withInt("payEntrance", payEntrance)
                    .navigation() as BaseDialogFragment2 //跳转

        }

        /*购买卡券*/
        fun navigatePayDetailPage(supplierId : String, supplierName : String, stationId: String, couponsId: String,oilTypeId: Int, oilIdStr: String, payAmount: String, stationName: String,machId : String,oilgunName: String, oilPrice: String, activityType: String? = null){
            //跳页
            ARouter.getInstance().build("/pay/ui/detail")
                    .apply { supplierId.apply { withString("supplierId",this)} } //供应商Code
                    .apply { supplierName.apply { withString("supplierName",this)} } //供应商名称
                    .apply { stationId.apply { withString("stationId",this)} } //站点ID
                    .apply { couponsId.apply { withString("couponsId",this)} } //商品ID
                    .apply { oilTypeId.apply { withInt("oilTypeId",this)} } //油品类型ID
                    .apply { oilIdStr.apply { withString("oilIdStr",this)} }
                    .apply { payAmount.apply { withString("payAmount",this)} } //支付总金额
                    .apply { stationName.apply { withString("stationName",this)} } //站点名称
                    .apply { machId.apply { withString("machId",this)} }
                    .apply { oilgunName.apply { withString("oilgunName",this)} }
                    .apply { oilPrice.apply { withString("oilPrice",this)} }
                    .apply { activityType.apply { withString("activityType",this)} }
                    .navigation()
        }

        /*购买E+*/
        fun navigatePayEPlusPage(salePrice: String, oriPrice: String,goodsId: String,eplusGoodMonth : String,goodsName : String,eEPlusList:ArrayList<PayEPlusItemDto> ): BaseDialogFragment2{
            // The strings are attached one by one, and the discount list goes as a parcelable
            // array list, so PayEPlusItemDto must be Parcelable.
            return ARouter.getInstance().build("/pay/ui/eplus")
                    .apply { salePrice.apply { withString("salePrice",this)} } //折后价
                    .apply { oriPrice.apply { withString("oriPrice",this)} } //原价
                    .apply { goodsId.apply { withString("goodsId",this)} } //商品ID
                    .apply { eplusGoodMonth.apply { withString("eplusGoodMonth",this)} } //月份
                    .apply { goodsName.apply { withString("goodsName",this)} } //商品名称
                    .withParcelableArrayList("eEPlusList", eEPlusList) //折扣列表
                    .navigation() as BaseDialogFragment2

        }

        /*换绑车弹窗*/
        fun navigateChangePage(message: String? = ""): BaseDialogFragment{
            // message defaults to an empty string, but a caller may pass null explicitly, and then
            // null is put into the extras.
            return ARouter.getInstance().build("/pay/ui/change")
                    .withString("message", message)
                    .navigation() as BaseDialogFragment
        }

        /*加E+页面悬浮弹窗*/
        fun navigateTipPage(): BaseDialogFragment{
            // Takes no arguments and hands the caller the dialog object that navigation returns.
            return ARouter.getInstance().build("/pay/ui/tip").navigation() as BaseDialogFragment
        }
    }



}
