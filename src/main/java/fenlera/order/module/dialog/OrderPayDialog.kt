/*
 * Shows a payment confirmation dialog for a waiting order that the user cannot dismiss, filled
 * from the parcelable bean that newInstance puts in the arguments. Tapping cancel asks the view
 * model to cancel the order, and any cancelOrder emission closes the dialog. Tapping confirm
 * disables the button, builds a parameter map and passes it to PayServiceUtil.doContinuePay. The
 * pay callback forwards the raw result to the companion's method, so newInstance must run before
 * confirm is tapped.
 */
package fenlera.order.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.common.module.base.BaseAppBVMDialogFragment
import fenlera.common.module.utils.StoreUtils
import fenlera.order.module.R
import fenlera.order.module.bean.OrderWaitingPayBean
import fenlera.order.module.databinding.OrderDialogPayBinding
import fenlera.order.module.http.OrderViewModel
import fenlera.pay.export.router.PayServiceUtil
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderPayDialog : BaseAppBVMDialogFragment<OrderDialogPayBinding, OrderViewModel>() {

    /**
     * Read from the arguments in initialize. If the bundle has no "bean", the labels fall back to
     * empty strings and neither button does anything.
     */
    private var bean: OrderWaitingPayBean? = null

    override fun injectTarget(): View? = null

    override fun getLayoutId(): Int =
        R.layout.order_dialog_pay

    override fun createViewModel(): OrderViewModel = OrderViewModel()

    private fun addObserve() {
        viewModel.run {
            // Observed with this dialog as owner. Any cancelOrder result closes this dialog.
            cancelOrder.observe(this@OrderPayDialog) {
                dismiss()
            }
        }
        // Re-enable the confirm button when the order button event is posted
        LiveEventBus.get("order_btn_click", String::class.java).observe(
            this
        ) {
            binding.confirmView.isEnabled = true
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Must run before initData, which reads bean to fill the views and guard the click
        // handlers.
        bean = arguments?.getParcelable("bean")
        initData()
        addObserve()
    }

    internal fun initData() {
        // Blocks back-press and outside-touch dismissal, so the dialog closes only through a
        // cancelOrder emission or a pay callback with code 200 or 500.
        isCancelable = false
        binding.otvPrice.setMiddleText(bean?.orderActualAmount)
        binding.oilInfoView.text = requireContext().getString(R.string.order_pay_dialog_station_oil_type_gun,
            bean?.stationName ?: "",
            bean?.oilCode ?: "",
            bean?.oilGunName ?: ""
        )
        binding.cancelView.setOnClickListener {
            bean?.orderId?.let {
                viewModel.cancelOrder(it)
            }
        }

        binding.confirmView.setOnClickListener {
            // Both ids are required. If either is missing, the click ends before the button is
            // disabled, so it stays tappable.
            val orderId = bean?.orderId ?: return@setOnClickListener
            val merchantProductId = bean?.merchantProductId ?: return@setOnClickListener

            // The entrance value is stored in StoreUtils as well as in the map. This dialog uses
            // 2, while PlusPayDialog uses 1.
            StoreUtils.getInstance().put("payEntrance", 2)

            val map = mutableMapOf<String, Any>()
            map["payScenes"] = 1
            map["payEntrance"] = 2
            map["merchantProductId"] = merchantProductId
            map["orderId"] = orderId
            map["callbackId"] = "fenlera.station.module.ui.StationDetailActivity"

            // Disabled to stop repeat taps while payment runs. It is enabled again only by the
            // "order_btn_click" event or by the "0026" branch in the callback.
            binding.confirmView.isEnabled = false

            PayServiceUtil.doContinuePay(
                requireActivity()
                , ComponentResultJsonUtil.toResultJson(jsonBean = map)
                , object : ComponentCallbackHandling<String> {
                    override fun callback(result: String) {
                        val resultJson = ComponentResultJson(result)
                        // Every result reaches the caller through the static lambda from the
                        // latest newInstance call. Because it is lateinit, this line throws if
                        // newInstance was never called.
                        method(result)

                        // Only codes 200 and 500 close the dialog. With code 400, for example, the
                        // result is still forwarded but the dialog stays open.
                        when (resultJson.code) {
                            200,
                            500 -> {
                                dismiss()
                            }
                        }

                        // For product "0026" the button comes back after every callback, so a
                        // result that keeps the dialog open allows another tap.
                        if (merchantProductId == "0026") {
                            binding.confirmView.isEnabled = true
                        }
                    }
                }
            )
        }
    }

    override fun finishPage(view: Any?) {

    }

    override fun backPress(view: Any?) {

    }

    override fun navigate(page: Any) {

    }

    companion object {

        /**
         * 该对象不要乱动
         */
        lateinit var method: (String) -> Unit

        @JvmStatic
        fun newInstance(bean: OrderWaitingPayBean, method: (String) -> Unit ): OrderPayDialog {
            val args = Bundle()
            args.putParcelable("bean", bean)
            val fragment = OrderPayDialog()
            fragment.arguments = args
            // Overwrites the shared static field, so every OrderPayDialog instance calls the
            // lambda from the most recent newInstance.
            OrderPayDialog.method = method
            return fragment
        }
    }
}
