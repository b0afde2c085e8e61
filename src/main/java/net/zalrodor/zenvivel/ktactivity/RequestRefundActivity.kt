/*
 * Shows a refund request screen for one order, using two serializable intent extras: refund info
 * under "data" and order details under "orderMsg". The refund info's timeOutState decides the
 * bottom button. For "0" it opens the dialer with data.phone. For "1" it posts the order id to the
 * refund apply endpoint, and RefundRequestCallback handles the reply. onCreate must read both
 * extras before bindViews and onClick use them.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OrderDetailBean
import net.zalrodor.zenvivel.model.RequestRefundBean
import net.zalrodor.zenvivel.utils.ApiClient

class RequestRefundActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Both are set in onCreate; reading either before that makes the lateinit throw.
     */
    private lateinit var data: RequestRefundBean.DataBean
    private lateinit var userOrderInfo1209I: OrderDetailBean.DataBean

    /**
     * Sends only the order id, with RefundRequestCallback holding this activity to handle the
     * reply.
     */
    private fun submitRefundApply() {
        val hashMap = HashMap<String, String>()
        hashMap["orderId"] = userOrderInfo1209I.orderId
        ApiClient.getInstance().post(this, "/oreo/rs/createRefundApply/v1/", hashMap, RefundRequestCallback(this))
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.request_refund_back).setOnClickListener(this)
        findViewById<TextView>(R.id.request_refund_bottom_btn).setOnClickListener(this)
    }

    private fun bindViews() {
        val dataBean = data
        // "0": the button offers a call to customer service; "1": the refund request can be submitted
        when (dataBean.timeOutState) {
            "0" -> {
                findViewById<RelativeLayout>(R.id.rl_time_out_thirty_minute).visibility = View.VISIBLE
                findViewById<TextView>(R.id.request_refund_head_desc).text = dataBean.headDes
                findViewById<TextView>(R.id.request_refund_bottom_btn).text = "联系客服"
                findViewById<TextView>(R.id.request_refund_bottom_btn).setTextColor(Color.parseColor("#FFA032"))
                findViewById<TextView>(R.id.request_refund_bottom_btn).background = resources.getDrawable(R.drawable.shape_refule_history_go_evaluate_btn)
            }
            "1" -> {
                findViewById<RelativeLayout>(R.id.rl_time_out_thirty_minute).visibility = View.GONE
                findViewById<TextView>(R.id.request_refund_bottom_btn).text = "提交退款申请"
                findViewById<TextView>(R.id.request_refund_bottom_btn).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.request_refund_bottom_btn).background = ContextCompat.getDrawable(this, R.drawable.shape_update_dialog_confirm)
            }
        }
        // These fields are filled whatever the state, e.g. a paySum of 25 shows as "25元".
        findViewById<TextView>(R.id.request_refund_station_name).text = userOrderInfo1209I.stationName
        findViewById<TextView>(R.id.refund_time).text = userOrderInfo1209I.payTime
        findViewById<TextView>(R.id.refund_money).text = "${userOrderInfo1209I.paySum}元"
        findViewById<TextView>(R.id.request_refund_bottom_desc).text = dataBean.tailDes
    }

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // Views are matched by identity against the ones looked up by id.
        if (view == findViewById<ImageView>(R.id.request_refund_back)) {
            finish()
        } else if (view == findViewById<TextView>(R.id.request_refund_bottom_btn)) {
            if ("0".equals(data.timeOutState)) {
                // The dial action only fills the number into the dialer, so the user still places
                // the call.
                val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:${data.phone}"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else if ("1".equals(data.timeOutState)) {
                submitRefundApply()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_refund)
        // A missing or wrongly typed extra makes this cast throw, so callers must supply both
        // extras.
        data = intent.getSerializableExtra("data") as RequestRefundBean.DataBean
        userOrderInfo1209I = intent.getSerializableExtra("orderMsg") as OrderDetailBean.DataBean
        bindViews()
        bindClickListeners()
    }
}
