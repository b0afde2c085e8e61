/*
 * Copies the message string from a CouponShiSuanDialog's arguments into its message field when
 * ARouter injects that dialog.
 */
package fenlera.coupon.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `CouponShiSuanDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: fenlera.coupon.module.dialog.CouponShiSuanDialog =
            target as fenlera.coupon.module.dialog.CouponShiSuanDialog
        // Keeps the current field value when "message" is missing, and throws if the dialog has no
        // arguments Bundle.
        substitute.message =
            substitute.arguments!!.getString("message", substitute.message) as String?
    }
}
