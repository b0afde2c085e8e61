/*
 * Returns the tapped coupon to the calling activity. Its fields are packed into a JSON string
 * under the "info" extra and set as RESULT_OK, and then the host activity finishes. A null coupon
 * still produces a result.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

import org.json.JSONException
import org.json.JSONObject

internal class CouponChooseClickListener(private val couponHost: KtChooseCouponActivity.CouponChooseHost, private val coupon: ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean?) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // A coupon with enabled == 2 ignores the tap and leaves the screen open; a null coupon
        // passes this check.
        if (coupon != null && coupon.enabled == 2) {
            return
        }
        val jsonObject = JSONObject()

        try {
            jsonObject.put("merchandiseId", coupon?.userCouponId)
            jsonObject.put("merchandiseType", coupon?.couponType)
            jsonObject.put("merchandiseValue", coupon?.value)
            jsonObject.put("limitMoney", coupon?.limitMoney)
            jsonObject.put("addOnFenlera", coupon?.isAddOnFenlera)
            jsonObject.put("virtualCouponsFlag", coupon?.virtualCouponsFlag)
            jsonObject.put("priorityShowFlag", coupon?.isPriorityShowFlag)
            // couponSource is always written, as an empty string when the coupon has none.
            if (TextUtils.isEmpty(coupon?.couponSource)) {
                jsonObject.put("couponSource", "")
            } else {
                jsonObject.put("couponSource", coupon?.couponSource)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val intent = Intent()
        intent.putExtra("info", jsonObject.toString())
        couponHost.activity.setResult(Activity.RESULT_OK, intent)
        couponHost.activity.finish()
    }
}
