/*
 * Step in the home-page interceptor chain that shows the location dialog when the upgrade flag is
 * off, and otherwise passes straight on. The dialog's result JSON is read for an action code,
 * which is forwarded to the method callback; only action 1 also advances the chain.
 */
package fenlera.home.module.dialog.intercept

import android.view.Gravity
import fenlera.common.module.api.interceptor.BaseInterceptImpl
import fenlera.common.module.api.interceptor.InterceptChain
import fenlera.common.module.api.interceptor.JobInterceptModel
import fenlera.index.export.router.IndexServiceUtil
import fenlera.uikit.module.component.ComponentResultJson

/**
 *   首页定位弹窗 拦截器
 */
class LocationIntercept(private val bean: JobInterceptModel,val method:(Int)->Unit) : BaseInterceptImpl() {

    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
        if(!bean.upgrade)
        show(chain)
        else{
            chain.process()
        }
    }

    fun nextProcess() {
        mChain?.process()
    }

    fun show(chain: InterceptChain) {
        val fragment=IndexServiceUtil.navigateLocationPage()
        // If the chain has no activity, no dialog is shown and the chain is not advanced.
        chain.activity?.apply {
            fragment.setGravity(Gravity.CENTER)
            fragment.addListener {
                val result = ComponentResultJson(it)
                when (result.action) {
                    1 -> {

                        fragment.dismiss()
                        method(1)
                        nextProcess()

                    }
                    // Action 2 dismisses the dialog and reports to the callback but leaves the
                    // chain where it is. Any other action is ignored, and the dialog is not
                    // dismissed here.
                    2 -> {
                        fragment.dismiss()
                        method(2)
                    }

                }
            }
            fragment.show(this,"location_index")

        }

    }


}
