/*
 * Copies the "stationadv" argument into AdStationAdvertiseFragment.stationadv when ARouter injects
 * that fragment. inject casts the target, then reads the Serializable from its arguments and casts
 * it to ArrayList<Advertise>.
 */
package fenlera.advertise.module.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import fenlera.advertise.export.model.Advertise
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

class `AdStationAdvertiseFragment$$ARouter$$Autowired` constructor() : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: AdStationAdvertiseFragment = target as AdStationAdvertiseFragment
        // A missing key gives null here, but the arguments bundle itself must exist or the
        // non-null assertion throws.
        substitute.stationadv = substitute
            .getArguments()!!
            .getSerializable("stationadv") as ArrayList<Advertise>?
    }
}
