/*
 * Fills a StationDetailActivity's station id and preferred oil fields from its launching intent's
 * extras when ARouter injects it.
 */
package fenlera.station.module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StationDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(
                SerializationService::class.java
            )
        val substitute = target as StationDetailActivity
        // stationId changes only when extras exist and hold a non-null string under that key.
        substitute.intent.extras?.getString("stationId")?.let { substitute.stationId = it }
        val pidKey = "preferOilId"
        // When the extra is absent, getIntExtra returns the field's current value, so its default
        // stays.
        substitute.preferOilId = substitute.intent.getIntExtra(pidKey, substitute.preferOilId)
        // With no extras the name is kept, and getString also falls back to it when the key is
        // missing.
        substitute.preferOilName =
            if (null == substitute.intent.extras) substitute.preferOilName else substitute.intent.extras!!.getString(
                "preferOilName", substitute.preferOilName
            )
    }
}
