/*
 * ARouter injector for HomeTokenDialog. inject copies the "message" argument into the dialog's
 * field and keeps the field's current value when the key is absent.
 */
package fenlera.home.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `HomeTokenDialog$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as HomeTokenDialog
        // arguments!! throws if the dialog was created without a Bundle.
        instance.message = instance.arguments!!.getString("message", instance.message)
    }
}
