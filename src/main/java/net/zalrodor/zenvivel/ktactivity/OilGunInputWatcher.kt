/*
 * Watches the oil gun number field on KInputPriceActivity and keeps the rest of the form in step
 * with it. Each edit clears the two preset amount rows and restyles the field: larger and in a
 * font from assets once it holds text. After each change, the trimmed number is looked up in the
 * activity's oilGunMap. The watcher then shows the oil name or an error and enables the price
 * field only for a known gun. Last, it updates the confirm button and, when oilData is set, asks
 * the activity to refresh price and coupons. It writes isAuthPending, isLoading and selectedOilGun
 * on the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

class OilGunInputWatcher(private val activity: KInputPriceActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Any edit deselects both preset amount rows and hides their save labels.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.findViewById<LinearLayout>(R.id.default_200_ll).isSelected = false
        activity.findViewById<LinearLayout>(R.id.default_300_ll).isSelected = false
        activity.findViewById<TextView>(R.id.default_200_save_tv).visibility = View.GONE
        activity.findViewById<TextView>(R.id.default_300_save_tv).visibility = View.GONE
        // An empty field uses 16sp text in the default typeface; once it holds text it switches to
        // 30sp and the DIN font.
        if (s.toString().isEmpty()) {
            activity.findViewById<EditText>(R.id.input_oil_gun_et).textSize = 16f
            activity.findViewById<EditText>(R.id.input_oil_gun_et).gravity = Gravity.CENTER
            activity.findViewById<EditText>(R.id.input_oil_gun_et).typeface= Typeface.DEFAULT
        } else {
            activity.findViewById<EditText>(R.id.input_oil_gun_et).textSize = 30f
            activity.findViewById<EditText>(R.id.input_oil_gun_et).gravity = Gravity.CENTER
            // The font is loaded from assets again on every change that leaves text in the field.
            val typedFace = Typeface.createFromAsset(activity.assets, "fonts/DIN-Medium.otf");
            activity.findViewById<EditText>(R.id.input_oil_gun_et).typeface=typedFace
        }

    }

    override fun afterTextChanged(s: Editable?) {
        // Cleared on every change; only a found gun whose oil name differs from selectedOilName
        // sets it true again. The coupon text is also reset to grey.
        activity.isAuthPending = false
        activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                .setTextColor(Color.parseColor("#999999"))
        val oilGunNumber = activity.findViewById<EditText>(R.id.input_oil_gun_et)
                .text.toString().trim()
        // With no gun number the price field is locked and both labels are cleared. The coupon
        // line then depends on whether a price was typed and on isEPlusChecked, and the method
        // returns before any map lookup.
        if (TextUtils.isEmpty(oilGunNumber)) {
            activity.findViewById<EditText>(R.id.input_price_et)
                    .isEnabled = false
            activity.findViewById<TextView>(R.id.oil_name_tv).text = ""
            activity.findViewById<TextView>(R.id.input_oil_gun_tv).text = ""

            val inputPrice = activity.findViewById<EditText>(R.id.input_price_et).text.toString().trim()
            activity.findViewById<ImageView>(R.id.right_arrow_img)
                    .visibility = View.GONE
            if (TextUtils.isEmpty(inputPrice)) {
                //没有输入金额
                activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                        .text = "输入金额后查看"
            } else {
                //有输入金额
                if (!activity.isEPlusChecked) {
                    activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                            .text = "暂无可用"
                } else {
                    activity.findViewById<ImageView>(R.id.icon_vip3)
                            .visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                            .setTextColor(Color.parseColor("#FF4700"))
                }
            }

            // Called here because the early return skips the call further down.
            activity.updateConfirmButton()
            return
        }
        // Any value other than -1 is shown as a count, e.g. 3 becomes "3张". With -1, the
        // merchandiseReduce text is shown instead, if it is not empty.
        if (activity.usableCouponCount != -1) {
            activity.findViewById<ImageView>(R.id.right_arrow_img)
                    .visibility = View.VISIBLE


            activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                    .text = activity.usableCouponCount.toString() + "张"
        } else if (!TextUtils.isEmpty(activity.merchandiseReduce)) {
            // With isEPlusChecked the arrow is hidden and the vip icon shown; in both cases the
            // reduce text is highlighted.
            if (activity.isEPlusChecked){
                activity.findViewById<ImageView>(R.id.right_arrow_img)
                        .visibility = View.GONE
                activity.findViewById<ImageView>(R.id.icon_vip3)
                        .visibility = View.VISIBLE
            }else{
                activity.findViewById<ImageView>(R.id.right_arrow_img)
                        .visibility = View.VISIBLE
            }
            activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                    .text = activity.merchandiseReduce
            activity.findViewById<TextView>(R.id.coupon_discounted_price_tv)
                    .setTextColor(Color.parseColor("#FF4700"))
        }
        // With an empty map no number can match, so every input is reported as a wrong gun number
        // and the lookup is skipped.
        if (activity.oilGunMap.isEmpty()) {
            activity.isLoading = true
            activity.findViewById<TextView>(R.id.oil_name_tv)
                    .text = "油枪号错误"
            activity.findViewById<TextView>(R.id.input_oil_gun_tv)
                    .text = ""
            activity.findViewById<EditText>(R.id.input_price_et)
                    .isEnabled = false
            activity.updateConfirmButton()
            return
        }
        // The trimmed text is the key, so " 12 " finds the entry for "12". A missing key gives
        // null, which also disables the price field.
        activity.selectedOilGun = activity.oilGunMap[oilGunNumber]
        activity.findViewById<EditText>(R.id.input_price_et)
                .isEnabled = activity.selectedOilGun != null


        if (activity.selectedOilGun == null) {//油枪号错误
            activity.isLoading = true
            activity.findViewById<TextView>(R.id.oil_name_tv)
                    .text = "油枪号错误"
            activity.findViewById<TextView>(R.id.input_oil_gun_tv)
                    .text = ""


        } else {
            //油枪号正确 可以修改加油金额
            activity.isLoading = false
            activity.findViewById<TextView>(R.id.oil_name_tv).text = ""
            activity.findViewById<TextView>(R.id.input_oil_gun_tv)
                    .text = activity.selectedOilGun!!.oilName

            // The !! holds because this branch runs only when selectedOilGun is non-null.
            activity.isAuthPending = activity.selectedOilName != activity.selectedOilGun!!.oilName

        }
        activity.updateConfirmButton()
        // The refresh is skipped until oilData is set; once it is, it runs for both a wrong and a
        // known gun number.
        if (activity.oilData == null) {
            return
        }
        activity.refreshPriceAndCoupons()
    }

}
