/*
 * Copies routing arguments from a PayPayingDialog's arguments bundle into its five @Autowired
 * fields when ARouter calls inject. Each read passes the field's current value as the fallback, so
 * a key that is absent keeps the declared default.
 */
package fenlera.pay.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayPayingDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = `object` as PayPayingDialog
        // arguments!! throws if the dialog was created without a bundle. When the key is missing,
        // payEntrance keeps its -1.
        substitute.payEntrance = substitute.arguments!!.getInt(
            "payEntrance", substitute.payEntrance
        )
        substitute.payScenes = substitute.arguments!!.getInt(
            "payScenes", substitute.payScenes
        )
        substitute.payOrderNo =
            substitute.arguments!!.getString("payOrderNo", substitute.payOrderNo)
        substitute.bizNo =
            substitute.arguments!!.getString("bizNo", substitute.bizNo)
        substitute.payH5ToMiniCode =
            substitute.arguments!!.getString("payH5ToMiniCode", substitute.payH5ToMiniCode)
    }
}
