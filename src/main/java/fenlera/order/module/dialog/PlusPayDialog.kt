/*
 * Shows a payment confirmation dialog for an OrderWaitingPayPlusBean that the user cannot dismiss,
 * showing the pay sum, goods name and month duration. Tapping cancel calls cancelPLus, and any
 * cancelPlus emission shows a toast and closes the dialog. Tapping confirm first tells the caller
 * through the static method, disables the button, records entrance 1, closes the dialog and then
 * starts doContinuePayPlus. The pay callback enables the button again and forwards the raw result
 * to the same lambda.
 */
package fenlera.order.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.common.module.base.BaseAppBVMDialogFragment
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.order.module.R
import fenlera.order.module.bean.OrderWaitingPayPlusBean
import fenlera.order.module.databinding.OrderPlusDialogPayBinding
import fenlera.order.module.http.OrderViewModel
import fenlera.pay.export.router.PayServiceUtil
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil

class PlusPayDialog : BaseAppBVMDialogFragment<OrderPlusDialogPayBinding, OrderViewModel>() {

    private var bean: OrderWaitingPayPlusBean? = null

    override fun injectTarget(): View? = null

    override fun getLayoutId(): Int =
        R.layout.order_plus_dialog_pay

    override fun createViewModel(): OrderViewModel = OrderViewModel()

    private fun addObserve() {
        viewModel.run {
            // Any emission, whatever its value, shows the toast and dismisses.
            cancelPlus.observe(this@PlusPayDialog) {
                ToastUtils.showToast("订单已取消")
                dismiss()
            }
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        bean = arguments?.getParcelable("bean")
        initData()
        addObserve()
    }

    internal fun initData() {
        // The dialog cannot be dismissed by back-press or an outside touch; it closes only through
        // a cancelPlus emission or the confirm tap.
        isCancelable = false
        binding.otvPrice.setMiddleText(bean?.orderPaySum)
        binding.tvOilInfo.text = requireContext().getString(R.string.order_pay_dialog_plus_name_month,
            bean?.goodsName ?: "",
            bean?.durationOfMonth ?: ""
        )
        binding.tvCancel.setOnClickListener {
            bean?.orderId?.let {
                viewModel.cancelPLus(it)
            }
        }

        binding.tvConfirm.setOnClickListener {
            // If either id is missing, the click ends before the caller is notified or anything is
            // disabled.
            val orderId = bean?.orderId ?: return@setOnClickListener
            val merchantProductId = bean?.merchantProductId ?: return@setOnClickListener

            // The caller receives an action-1 result before payment starts, and later receives the
            // payment result through the same lambda.
            method(ComponentResultJsonUtil.toResultJson(action = 1))
            binding.tvConfirm.isEnabled = false

            StoreUtils.getInstance().put("payEntrance", 1)

            val map = mutableMapOf<String, Any>()
            map["payScenes"] = 1
            map["payEntrance"] = 1
            map["merchantProductId"] = merchantProductId
            map["orderId"] = orderId
            map["callbackId"] = "fenlera.station.module.ui.StationDetailActivity"

            // The dialog is dismissed before the pay call, so the callback below runs after the
            // dialog has closed.
            dismiss()

            PayServiceUtil.doContinuePayPlus(
                requireActivity()
                , ComponentResultJsonUtil.toResultJson(jsonBean = map)
                , object : ComponentCallbackHandling<String> {
                    override fun callback(result: String) {
                        // The button is enabled for every result code, unlike OrderPayDialog,
                        // which reacts only to codes 200 and 500.
                        binding.tvConfirm.isEnabled = true
                        val resultJson = ComponentResultJson(result)
                        method(result)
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
        fun newInstance(bean: OrderWaitingPayPlusBean, method: (String) -> Unit ): PlusPayDialog {
            val args = Bundle()
            args.putParcelable("bean", bean)
            val fragment = PlusPayDialog()
            fragment.arguments = args
            // The qualifier assigns the companion's field instead of the parameter of the same
            // name. All PlusPayDialog instances share this field.
            this@Companion.method = method
            return fragment
        }
    }
}
