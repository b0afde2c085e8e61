/*
 * Reacts to focus changes on the oil gun input of KInputPriceActivity. Gaining focus shows the
 * custom keyboard and the focused background. Losing focus records the selected oil name, hides
 * the keyboard and picks a background by whether the field is empty. Then, only if the activity's
 * isAuthPending flag is set, it clears the flag and asks the presenter for pay info.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R

internal class OilGunFocusListener(private val activity: KInputPriceActivity) : View.OnFocusChangeListener {
    @Instrumented
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        VdsAgent.onFocusChange(this, v, hasFocus)
        // isSubmitting follows focus in both directions.
        activity.isSubmitting = hasFocus
        if (hasFocus) {
            activity.showKeyboard(activity, activity, activity.findViewById<EditText>(R.id.input_oil_gun_et), R.id.keyboard1_view, R.id.keyboard2_view)
            activity.findViewById<EditText>(R.id.input_oil_gun_et).setBackgroundResource(R.drawable.bg_edittext_focused)
        } else {
            activity.selectedOilName = activity.findViewById<TextView>(R.id.input_oil_gun_tv).text.toString()
            activity.hideKeyboard(activity, activity, activity.findViewById<EditText>(R.id.input_oil_gun_et), R.id.keyboard1_view, R.id.keyboard2_view)
            if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.input_oil_gun_et).text.toString().trim())) {
                activity.findViewById<EditText>(R.id.input_oil_gun_et).setBackgroundResource(R.drawable.bg_edittext_normal)
            } else {
                activity.findViewById<EditText>(R.id.input_oil_gun_et).setBackgroundResource(R.drawable.bg_edittext_no_focused)
            }
            Logger.d("selectOilNameIsChange:" + activity.isAuthPending)
            // The flag is cleared before the request, so a later loss of focus sends no second
            // request until the activity sets the flag again.
            if (!activity.isAuthPending) {
                return
            }
            activity.isAuthPending = false
            val parameters = HashMap<String, String>()
            parameters["stationId"] = activity.scanData!!.stationId.toString()
            parameters["oilId"] = activity.selectedOilGun!!.oilId.toString()
            // payType is always sent as "0"; eplusRuleId is added only when both the user info and
            // its rule info exist.
            parameters["payType"] = "0"
            if (activity.scanData != null) {
                if (activity.scanData!!.eplusUserInfo != null && activity.scanData!!.eplusUserInfo!!.eplusRuleInfo != null) {
                    parameters["eplusRuleId"] = activity.scanData!!.eplusUserInfo!!.eplusRuleInfo!!.eplusRuleId
                }
            }
            // When the E-plus option is unchecked, the coupon data and merchandise id are reset
            // before the request is sent.
            if (!activity.isEPlusChecked) {
                activity.couponJsonInfo = ""
                activity.merchandiseId = 0
            }
            activity.presenterFor!!.getPayInfoData(activity, parameters)
        }
    }

}
