/*
 * Copies the serializable "popupadv" list from an AdIndexDialog's arguments into its popupadv
 * field. If the key is missing, the field gets null. If the dialog has no arguments bundle, the !!
 * throws.
 */
package fenlera.advertise.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import fenlera.advertise.export.model.Advertise

// ARouter finds this class by name
class `AdIndexDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: AdIndexDialog = target as AdIndexDialog
        substitute.popupadv = substitute.arguments!!.getSerializable("popupadv") as ArrayList<Advertise>?
    }
}
