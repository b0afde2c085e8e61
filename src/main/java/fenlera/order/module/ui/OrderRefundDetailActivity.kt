/*
 * Shows the refund detail of one order: the order id comes in through the launching intent, a
 * request goes to OrderViewModel, and an observer on orderAfterSalesDetail fills the page from
 * each result. Every result replaces refundDetailBean and redraws the amount, the station, the oil
 * type and gun line, the refund number and a timeline of up to three steps. A network failure or a
 * network-view change switches the page to the retry state. A network recovery or a retry tap
 * sends the same request again with the stored orderId.
 */
package fenlera.order.module.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.CopyUtils
import fenlera.order.module.OrderRefundDetailBean
import fenlera.order.module.R
import fenlera.order.module.databinding.OrderActivityRefundDetailBinding
import fenlera.order.module.http.OrderViewModel

/**
 * <pre>
 * desc   :   退款详情
 * </pre>
 */
class OrderRefundDetailActivity : BaseAppBVMActivity<OrderActivityRefundDetailBinding, OrderViewModel>() {

    /**
     * Read from the "orderId" extra in initData before the first request, then reused by every
     * refresh.
     */
    private lateinit var orderId:String
    /**
     * Set only by the observer, so it stays uninitialized until the first detail arrives; the copy
     * click checks this.
     */
    private lateinit var refundDetailBean:OrderRefundDetailBean

    override fun layoutRes(): Int = R.layout.order_activity_refund_detail

    override fun createViewModel(): OrderViewModel  = OrderViewModel()

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle("退款详情", R.color.ensd_main_text, isBold = true)
            .setBgColor(R.color.app_content_bg)
            .build()
    }

    /**
     * initData sends the first request and wires the copy click, then addObserve registers the
     * observer that renders each result.
     */
    override fun initialize(parse: Bundle?) {
        initData()
        addObserve()
    }

    private fun addObserve() {
        viewModel.orderAfterSalesDetail.observeNonNull(this){
            refundDetailBean = it
            binding.orderEtvRefundAmount.setRightText(refundDetailBean.refundPrice)
            binding.orderTvStationName.text = refundDetailBean.stationName
            // A missing oil code or gun name becomes an empty string, so the formatted line shows
            // a blank rather than null.
            binding.orderTvOilTypeGun.text = getString(R.string.order_after_sales_detail_oil_type_gun,refundDetailBean.oilCode?:"",refundDetailBean.oilGunName?:"")
            binding.orderEtvRefundNum.setLeftText(refundDetailBean.refundOrderId)
            // 根据 refundInfoList 条数显示退款进度
            when(refundDetailBean.refundInfoList?.size){
                // The list size picks how many timeline steps show: 3 shows all three, 2 hides the
                // third and 1 hides the second and third. Any other size, including null or zero,
                // leaves the texts and visibility from the previous render unchanged.
                3 -> {
                    binding.orderSecondStepLine.visibility = View.VISIBLE
                    binding.orderSecondStepDot.visibility = View.VISIBLE
                    binding.orderTvSecondMsg.visibility = View.VISIBLE
                    binding.orderTvSecondData.visibility = View.VISIBLE
                    binding.orderThirdStepLine.visibility = View.VISIBLE
                    binding.orderThirdStepDot.visibility = View.VISIBLE
                    binding.orderTvThirdMsg.visibility = View.VISIBLE
                    binding.orderTvThirdData.visibility = View.VISIBLE
                    binding.orderTvFirstMsg.text = refundDetailBean.refundInfoList?.get(0)?.msg
                    binding.orderTvFirstData.text = refundDetailBean.refundInfoList?.get(0)?.data
                    binding.orderTvSecondMsg.text = refundDetailBean.refundInfoList?.get(1)?.msg
                    binding.orderTvSecondData.text = refundDetailBean.refundInfoList?.get(1)?.data
                    binding.orderTvThirdMsg.text = refundDetailBean.refundInfoList?.get(2)?.msg
                    binding.orderTvThirdData.text = refundDetailBean.refundInfoList?.get(2)?.data
                }
                // The third-step views are hidden explicitly, so a result with two entries that
                // follows a three-step render leaves no stale third step.
                2 -> {
                    binding.orderSecondStepLine.visibility = View.VISIBLE
                    binding.orderSecondStepDot.visibility = View.VISIBLE
                    binding.orderTvSecondMsg.visibility = View.VISIBLE
                    binding.orderTvSecondData.visibility = View.VISIBLE
                    binding.orderTvFirstMsg.text = refundDetailBean.refundInfoList?.get(0)?.msg
                    binding.orderTvFirstData.text = refundDetailBean.refundInfoList?.get(0)?.data
                    binding.orderTvSecondMsg.text = refundDetailBean.refundInfoList?.get(1)?.msg
                    binding.orderTvSecondData.text = refundDetailBean.refundInfoList?.get(1)?.data
                    binding.orderThirdStepLine.visibility = View.GONE
                    binding.orderThirdStepDot.visibility = View.GONE
                    binding.orderTvThirdMsg.visibility = View.GONE
                    binding.orderTvThirdData.visibility = View.GONE
                }
                // The first-step views are never hidden; only their texts change.
                1 -> {
                    binding.orderTvFirstMsg.text = refundDetailBean.refundInfoList?.get(0)?.msg
                    binding.orderTvFirstData.text = refundDetailBean.refundInfoList?.get(0)?.data
                    binding.orderSecondStepLine.visibility = View.GONE
                    binding.orderSecondStepDot.visibility = View.GONE
                    binding.orderTvSecondMsg.visibility = View.GONE
                    binding.orderTvSecondData.visibility = View.GONE
                    binding.orderThirdStepLine.visibility = View.GONE
                    binding.orderThirdStepDot.visibility = View.GONE
                    binding.orderTvThirdMsg.visibility = View.GONE
                    binding.orderTvThirdData.visibility = View.GONE
                }
            }

        }



    }
    override fun injectTarget(): View? = null

    private fun initData() {
        orderId= intent.getStringExtra("orderId").toString()
        refresh()
        binding.orderEtvRefundNum.setOnClickListener {
            // A tap can come before the first result, and reading an uninitialized lateinit
            // property would throw.
            if (::refundDetailBean.isInitialized) {
                // Nothing is copied when the refund order id is null.
                refundDetailBean.refundOrderId?.let { it1 -> CopyUtils.copyStr(this, it1,true) }
            }
        }
    }

    /**
     * After the base handling, the retry state is shown whatever value show has.
     */
    override fun showNetworkView(show: Boolean) {
        super.showNetworkView(show)
        showStateRetry()
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    /**
     * Requests again so that the page fills in once the network comes back.
     */
    override fun netWorkSuccess() {
        super.netWorkSuccess()
        refresh()
    }

    /**
     * Sends the same request with the stored orderId; the result arrives through the observer set
     * up in addObserve.
     */
    override fun goRetryClick() {
        super.goRetryClick()
        refresh()
    }

    private fun refresh(){
        viewModel.obtainOrderAfterSalesDetail(orderId)
    }

    companion object{
        /**
         * Stores the id under the same "orderId" key that initData reads.
         */
        fun startActivity(context: Context, orderId:String) {
            val intent = Intent(context, OrderRefundDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }
}
