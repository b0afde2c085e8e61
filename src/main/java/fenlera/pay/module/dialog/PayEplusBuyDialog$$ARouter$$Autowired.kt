/*
 * Copies router arguments from the dialog's Bundle into its annotated fields when inject is
 * called. Every read force-unwraps arguments, so the dialog must have them set. Bundle.getString
 * falls back to the field's current value when a key is absent, so defaults such as the sale price
 * survive. ePlusList becomes null instead.
 */
package fenlera.pay.module.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import fenlera.pay.export.router.model.PayEPlusItemDto
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Warn 此类自动生成，最好不要修改。
 */
class `PayEplusBuyDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other type.
        val substitute = target as PayEplusBuyDialog
        substitute.ePlusList = (substitute.arguments!!.getParcelableArrayList<PayEPlusItemDto>("eEPlusList"))
        substitute.mSalePrice = substitute.arguments!!.getString("salePrice", substitute.mSalePrice)
        substitute.mOriPrice = substitute.arguments!!.getString("oriPrice", substitute.mOriPrice)
        substitute.mGoodsId = substitute.arguments!!.getString("goodsId", substitute.mGoodsId)
        substitute.eplusGoodMonth = substitute.arguments!!.getString("eplusGoodMonth", substitute.eplusGoodMonth)
        substitute.mGoodsName = substitute.arguments!!.getString("goodsName", substitute.mGoodsName)
    }
}
