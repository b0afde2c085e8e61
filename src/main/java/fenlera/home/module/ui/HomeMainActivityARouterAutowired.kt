/*
 * Fills HomeMainActivity's routed fields from its launch intent: currentTab from the "currentTab"
 * int extra, and pushType and pushUrl from the "type" and "url" extras. Each field keeps its
 * current value when its extra or the whole extras bundle is missing. A null target throws at the
 * !! cast.
 */
package fenlera.home.module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class HomeMainActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as HomeMainActivity?
        substitute!!.currentTab = substitute.intent.getIntExtra("currentTab", substitute.currentTab)
        substitute.pushType = if (substitute.intent.extras == null) substitute.pushType else substitute.intent.extras!!.getString(
            "type",
            substitute.pushType
        )
        substitute.pushUrl = if (substitute.intent.extras == null) substitute.pushUrl else substitute.intent.extras!!.getString(
            "url",
            substitute.pushUrl
        )
    }
}
