/*
 * On click, marks the register dialog as shown, resets the default price selection and sets
 * maxDiscountPrice from oilData's activity price. It then refreshes prices and coupons and
 * dismisses the PriceInfoDialog last.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.PriceInfoDialog

internal class YiDialogLinkListener(
    private val activity: KInputPriceActivity,
    private val dialog: PriceInfoDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.hasShownRegisterDialog = true
        activity.resetDefaultPriceSelection()
        val oilData = activity.oilData
        // The new maxDiscountPrice is in place before refreshPriceAndCoupons runs.
        activity.maxDiscountPrice = oilData!!.oilPriceInfoVo.activityPrice
        activity.refreshPriceAndCoupons()
        dialog.dismiss()
    }
}
