/*
 * Copies the serializable "personadv" list from an AdMeAdvertiseFragment's arguments into its
 * personadv field. If the key is missing, the field gets null. If the fragment has no arguments
 * bundle, the !! throws.
 */
package fenlera.advertise.module.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import fenlera.advertise.export.model.Advertise

// ARouter finds this class by name
class `AdMeAdvertiseFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: AdMeAdvertiseFragment = target as AdMeAdvertiseFragment
        substitute.personadv =
            substitute.arguments!!.getSerializable("personadv") as ArrayList<Advertise>?
    }
}
