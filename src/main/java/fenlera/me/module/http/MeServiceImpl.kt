/*
 * Exposes the me module's oil-station favourite action as a service registered with ARouter. Each
 * call builds its own MeViewModel, starts the request, and forwards the result to the caller's
 * callback as a JSON result with code 200.
 */
package fenlera.me.module.http

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import fenlera.common.module.exts.observeNonNull
import fenlera.me.export.router.service.IMeService
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJsonUtil

@Route(path = "/me/service")
class MeServiceImpl : IMeService {
    override fun init(context: Context?) {
        //run nothing
    }

    /**
     * MeViewModel kept on this service instance; each collectOilStation call uses its own
     * MeViewModel, so calls do not share collectOilStation LiveData.
     */
    val viewModel = MeViewModel()

    override fun collectOilStation(
        context: FragmentActivity,
        stationId: String,
        collectStatus: String,
        handling: ComponentCallbackHandling<String>
    ) {
        val callViewModel = MeViewModel()
        callViewModel.collectOilStation(stationId, collectStatus)
        // Observation is bound to the passed activity. The emitted value's toString() becomes
        // jsonBean, so whatever collectOilStation posts is passed on as text.
        observeNonNull(callViewModel.collectOilStation, context) {
            handling.callback(
                ComponentResultJsonUtil.toResultJson(
                    code = 200,
                    jsonBean = it.toString()
                )
            )
        }
    }
}
