package fenlera.pay.module.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for PayActivity's @Autowired extras (what arouter-compiler writes for it): each
 * field takes the extra of its route key when present and keeps its value otherwise.
 */
class `PayActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as PayActivity
        val extras = substitute.intent.extras ?: return
        extras.getString("supplierId")?.let { substitute.supplierId = it }
        extras.getString("supplierName")?.let { substitute.supplierName = it }
        extras.getString("stationId")?.let { substitute.stationId = it }
        extras.getString("couponsId")?.let { substitute.couponsId = it }
        substitute.oilTypeId = extras.getInt("oilTypeId", substitute.oilTypeId)
        extras.getString("oilIdStr")?.let { substitute.oilIdStr = it }
        extras.getString("payAmount")?.let { substitute.payAmount = it }
        extras.getString("stationName")?.let { substitute.stationName = it }
        extras.getString("machId")?.let { substitute.machId = it }
        extras.getString("oilgunName")?.let { substitute.oilgunName = it }
        extras.getString("oilPrice")?.let { substitute.oilPrice = it }
        substitute.activityType = extras.getString("activityType", substitute.activityType)
    }
}
