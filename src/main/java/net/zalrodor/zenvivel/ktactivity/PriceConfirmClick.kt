/*
 * Handles confirming the auth tip dialog on the second station detail screen. It sets the
 * force-scan flag, closes the dialog and takes the activity price from the loaded oil price info.
 * If the amount field holds text, it builds the coupon parameters from the station's price, phone
 * and fee rules, stores them as the oil code and hands the amount to handlePriceClick. All state
 * is read and written through static accessors on KStationDetailActivity2.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OilPriceInfoBean
import net.zalrodor.zenvivel.utils.JsBridge
import net.zalrodor.zenvivel.widget.AuthTipDialog

class PriceConfirmClick(private val activity: KStationDetailActivity2, private val dialog: AuthTipDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        KStationDetailActivity2.setForceScanShown(activity, true)
        dialog.dismiss()
        val bean: OilPriceInfoBean.DataBean? = KStationDetailActivity2.getOilPriceInfo2(activity)
        val venusOilPriceVo = bean?.venusOilPriceVo
        // With no price info loaded, the activity price becomes null.
        KStationDetailActivity2.setActivityPrice(activity, venusOilPriceVo?.activityPrice)
        // The left tab view must exist here, or the non-null assertion throws.
        val et = KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<EditText>(R.id.detail_input_et)
        val input = et.text.toString().trim()
        // A blank or whitespace-only amount stops here, after the flag and price were already
        // updated.
        if (TextUtils.isEmpty(input)) return

        val stationId = KStationDetailActivity2.getStationId(activity)
        val activityPrice = KStationDetailActivity2.getActivityPrice(activity)
        val price = KStationDetailActivity2.getPrice(activity)
        val extraActivityRule = KStationDetailActivity2.getExtraActivityRule(activity)
        val extraFeeRules = KStationDetailActivity2.getExtraFeeRules(activity)
        val stationPhone = KStationDetailActivity2.getStationPhone(activity)
        val userFeeRules = KStationDetailActivity2.getUserFeeRules(activity)
        KStationDetailActivity2.setOilCode(activity, JsBridge.buildCouponParams(input, stationId, price, activityPrice, null, null, null, null, userFeeRules, null, null, null, stationPhone, extraFeeRules, extraActivityRule))
        KStationDetailActivity2.handlePriceClick(activity, input, false)
    }
}
