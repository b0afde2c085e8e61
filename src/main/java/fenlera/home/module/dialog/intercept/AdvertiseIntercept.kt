/*
 * Step in the home-page popup interceptor chain that shows the index advertisement dialog for the
 * given ad list when the upgrade flag is off. When the flag is on, it hands control straight to
 * the next step.
 */
package fenlera.home.module.dialog.intercept

import android.view.Gravity
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.common.module.api.interceptor.BaseInterceptImpl
import fenlera.common.module.api.interceptor.InterceptChain
import fenlera.common.module.api.interceptor.JobInterceptModel

/**
 *   首页广告 拦截器
 */
class AdvertiseIntercept(private val bean: JobInterceptModel,private val popupadvs:ArrayList<Advertise>) :
    BaseInterceptImpl() {

    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
        if(!bean.upgrade)
        // The ad dialog is shown under the tag "ad_index" without advancing the chain here;
        // nextProcess is the hook for moving it on later.
        show(chain,popupadvs)
        else{
            chain.process()
        }
    }

    fun nextProcess() {
        mChain?.process()
    }
    fun show(chain:InterceptChain,popupadvs:ArrayList<Advertise>) {
        val fragment= AdvertiseServiceUtil.navigateIndexDialogPage(popupadvs)
        chain.activity?.apply {
            fragment.setGravity(Gravity.CENTER)
            fragment.show(this,"ad_index")
        }
    }
}
