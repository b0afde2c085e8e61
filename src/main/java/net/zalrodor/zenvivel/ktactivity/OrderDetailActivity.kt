/*
 * Shows one fuel order's details from a serializable bean in the launching intent, plus an
 * optional QR-code or web-page action chosen by the integer bsdType extra. onCreate reads the
 * extras first, because fillOrderInfo and the bsdType branches depend on data, bsdUrl and bsdType.
 * One onClick serves the back icon, the refund button, the QR label and the save-detail label by
 * comparing the clicked view with each looked-up view. The refund query shows a loading dialog and
 * hands it to RequestRefundCallback. Result codes 10 and 20 from a child activity are passed back
 * to this screen's caller before it finishes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.umeng.analytics.MobclickAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OrderDetailBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.image.ImageLoader2 as ImageLoaderHelper
import net.zalrodor.zenvivel.utils.ShareUtils
import net.zalrodor.zenvivel.widget.QrCodeDialog
import net.zalrodor.zenvivel.widget.ProgressDialogs as LoadingDialogHelper
import net.zalrodor.zenvivel.widget.OrderDetailDialog as SaveOrderDetailDialog
import java.util.ArrayList

/**
 * 油费订单详情页
 */
class OrderDetailActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the QR content when bsdType is 1 or the page URL when it is 2; it stays null when the
     * intent has no such extra.
     */
    private var bsdUrl: String? = null
    /**
     * Defaults to 0 when the extra is absent; only 1 and 2 change the labels or the click
     * behavior.
     */
    private var bsdType: Int = 0

    /**
     * Set in onCreate before any other method reads it; the refund query and the save dialog use
     * the same bean.
     */
    lateinit var data: OrderDetailBean.DataBean
    private var reduceSum: String? = null
    private var fenleraDiscount: String? = null//e加油折扣
    private var serviceFee: String? = null//e加油手续费
    /**
     * Falls back to 0.0 when the bean's value is null or not a number, so "abc" gives 0.0.
     */
    private var merchandiseDiscount: Double = 0.0

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        // A missing or differently typed extra makes this cast throw, so callers must put an
        // OrderDetailBean.DataBean under "data".
        data = intent.getSerializableExtra("data") as OrderDetailBean.DataBean
        bsdUrl = intent.getStringExtra("bsdUrl")
        bsdType = intent.getIntExtra("bsdType", 0)
        //初始化view
        fillOrderInfo()
        bindClickListeners()
        if (bsdType == 1 || bsdType == 2) {
            findViewById<TextView>(R.id.qrcode_tv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.qrcode_icon).visibility = View.VISIBLE
        }
        // For example, bsdType 2 makes both views visible and sets the second label; any other
        // value leaves the label text and visibility as the layout defines them.
        if (bsdType == 1) {
            findViewById<TextView>(R.id.qrcode_tv).text = "\u6838\u9500\u4e8c\u7ef4\u7801"
        } else if (bsdType == 2) {
            findViewById<TextView>(R.id.qrcode_tv).text = "\u67e5\u770b\u6838\u9500\u6d41\u7a0b"
        }
        // Assigning flags replaces every flag the paint had with only the underline flag.
        findViewById<TextView>(R.id.qrcode_tv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.save_detail_tv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.order_detail_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_left).setOnClickListener(this)
        findViewById<TextView>(R.id.qrcode_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.save_detail_tv).setOnClickListener(this)
    }

    private fun fillOrderInfo() {
        if (data != null) {
            ImageLoaderHelper.getInstance().loadImage(this, data.stationPicUrl, findViewById<ImageView>(R.id.order_detail_station_pic))
            findViewById<TextView>(R.id.order_detail_station_name).text = data.stationName
            // Joins the oil code, the gun code and the oil mass on one line, with the mass
            // followed by " L".
            findViewById<TextView>(R.id.oil_type_and_oil_volume).text = "${data.oilCode}\uff0c${data.oilGunCode}\u53f7\u67aa\uff0c${data.oilMass} L"
            findViewById<TextView>(R.id.order_money).text = "${data.orderSum}\u5143"
            findViewById<TextView>(R.id.order_id).text = data.orderId
            // A non-numeric reduceSum throws here. serviceFee and
            // fenleraDiscount, assigned later in this block, then stay null.
            try {
                merchandiseDiscount = data.merchandisDiscount?.toDoubleOrNull() ?: 0.0
                reduceSum = data.reduceSum
                // For example, "5.5" shows as "-5.5" plus the unit suffix, while "0", "-2", null
                // or empty all show "0" plus the suffix.
                if (!TextUtils.isEmpty(reduceSum)) {
                    if (reduceSum!!.toDouble() > 0) {
                        findViewById<TextView>(R.id.ejy_favourable).text = "-" + reduceSum + "\u5143"
                    } else {
                        findViewById<TextView>(R.id.ejy_favourable).text = "0\u5143"
                    }
                } else {
                    findViewById<TextView>(R.id.ejy_favourable).text = "0\u5143"
                }
                serviceFee = data.serviceFee
                fenleraDiscount = data.fenleraDiscount
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<TextView>(R.id.order_time).text = data.payTime
            // A null or empty invoice head hides the whole invoice row; otherwise the row is shown
            // and filled.
            if (TextUtils.isEmpty(data.invoiceHead)) {
                findViewById<RelativeLayout>(R.id.rl_order_inovice_title).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.rl_order_inovice_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.invoice_title).text = data.invoiceHead
            }
            findViewById<TextView>(R.id.tv_pay_in_fact_num).text = "${data.paySum}\u5143" //实际支付金额
        }
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Each branch compares the clicked view by identity with a fresh findViewById lookup; a
        // view that matches none does nothing.
        when {
            v == findViewById<TextView?>(R.id.btn_left) -> {  // 退款
                queryRefund()
            }
            v == findViewById<ImageView?>(R.id.order_detail_back) -> {
                finish()
            }
            v == findViewById<TextView?>(R.id.qrcode_tv) -> {
                if (bsdType == 1) {
                    val qrCodeDialog = QrCodeDialog(this)
                    // This keeps a dialog from being shown over an activity that is already
                    // finishing.
                    if (qrCodeDialog.isShowing || this.isFinishing) return
                    // The dialog is shown before the code is loaded, so a null bsdUrl leaves it
                    // open with no code in it.
                    qrCodeDialog.show()
                    VdsAgent.showDialog(qrCodeDialog)
                    val qrcode: String? = bsdUrl
                    if (qrcode != null) {
                        qrCodeDialog.loadQrcode(qrcode)
                    }
                } else if (bsdType == 2) {
                    val activityUrl: String? = bsdUrl
                    if (activityUrl != null) {
                        ShareUtils.openWebPage(this, activityUrl)
                    }
                }
            }
            v == findViewById<TextView?>(R.id.save_detail_tv) -> {
                SaveOrderDetailDialog(this).let {
                    it.show()
                    VdsAgent.showDialog(it)
                    // The dialog receives the same bean this screen displays, bound after show().
                    it.bindOrderDetail(data)
                }
            }
        }
    }

    private fun queryRefund() {
        MobclickAgent.onEvent(this, "Android_HistoryListPage_WantToRefund_hit")
        // Outside touches do not close this loading dialog; it goes to RequestRefundCallback
        // together with this activity.
        val dialogQueryRefund = LoadingDialogHelper.createLoadingDialog(this, "\u6b63\u5728\u67e5\u8be2\u8ba2\u5355\u9000\u6b3e\u4fe1\u606f", false, null).apply { setCanceledOnTouchOutside(false); show(); VdsAgent.showDialog(this) }
        // The endpoint takes a list, and here the list holds exactly one id, this order's.
        val listOrder = ArrayList<String>().apply {
            add(data.orderId)
        }
        ApiClient.getInstance()
            .postList(this, "/oreo/rs/get_refund_time_out/v1/", listOrder, RequestRefundCallback(this, dialogQueryRefund))
    }

    internal fun dismissDialogFor(dialog: Dialog?) {
        // Does nothing for null or an already dismissed dialog, so repeated calls are harmless.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child result leaves this screen open; 10 and 20 are forwarded through
        // setResult, and any other code closes this screen without setting a result here.
        if (resultCode == RESULT_CANCELED) return
        if (resultCode == 10) {
            setResult(10)
        } else if (resultCode == 20) {
            setResult(20)
        }
        finish()
    }
}
