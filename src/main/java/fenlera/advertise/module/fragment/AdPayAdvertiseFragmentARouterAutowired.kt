/*
 * Copies the serializable "payadv" list from an AdPayAdvertiseFragment's arguments into its payadv
 * field. If the key is missing, the field gets null. If the fragment has no arguments bundle, the
 * !! throws.
 */
package fenlera.advertise.module.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import fenlera.advertise.export.model.Advertise

// ARouter finds this class by name
class `AdPayAdvertiseFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: AdPayAdvertiseFragment = target as AdPayAdvertiseFragment
        substitute.payadv =
            substitute.arguments!!.getSerializable("payadv") as ArrayList<Advertise>?
    }
}
