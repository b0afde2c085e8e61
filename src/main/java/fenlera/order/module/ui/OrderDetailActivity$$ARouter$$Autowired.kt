/*
 * Fills an OrderDetailActivity's `orderId` from the launch intent's "orderId" extra when ARouter
 * calls inject, after first looking up ARouter's SerializationService.
 */
package fenlera.order.module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as OrderDetailActivity
        // If there are no extras or no "orderId" string, the field is left as it was.
        substitute.intent.extras?.getString("orderId")?.let { substitute.orderId = it }
    }
}
