/*
 * Shows the coupon_service_dialog layout as a dialog fragment reached through the ARouter path
 * /coupon/ui/service, and dismisses itself when the icon image is tapped.
 */
package fenlera.coupon.module.dialog

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponServiceDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

@Route(path = "/coupon/ui/service")
class CouponServiceDialog : BaseBindDialogFragment<CouponServiceDialogBinding>() {
    override fun getLayoutId(): Int = R.layout.coupon_service_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        binding.iconImage.setOnClickListener {
            dismiss()
        }
    }

}
