package fenlera.me.module.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for MeCouponCollectActivity's @Autowired "couponId" extra (what
 * arouter-compiler writes for it).
 */
class `MeCouponCollectActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as MeCouponCollectActivity
        substitute.intent.extras?.getString("couponId")?.let { substitute.couponId = it }
    }
}
