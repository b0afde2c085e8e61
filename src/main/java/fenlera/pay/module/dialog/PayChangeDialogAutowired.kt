/*
 * Copies the "message" string from a PayChangeDialog's arguments into its field, as the ARouter
 * ISyringe injection step.
 */
package fenlera.pay.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayChangeDialog$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: PayChangeDialog = target as PayChangeDialog

        // A missing key leaves the field unchanged, and null arguments make this throw.
        substitute.message = substitute.arguments!!.getString("message",substitute.message)


    }
}
