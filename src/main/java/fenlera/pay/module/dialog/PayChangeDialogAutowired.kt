package fenlera.pay.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteService

class `PayChangeDialog$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouteService.getInstance().navigation(SerializationService::class.java)

        val substitute: PayChangeDialog = target as PayChangeDialog

        // Throws if the dialog was created without arguments. A missing "message" key keeps the
        // current value.
        substitute.message = substitute.arguments!!.getString("message",substitute.message)


    }
}
