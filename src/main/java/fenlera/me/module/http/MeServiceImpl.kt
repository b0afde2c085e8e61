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
     * One MeViewModel serves every call on this service instance, so all calls share its
     * collectOilStation LiveData.
     */
    val viewModel = MeViewModel()

    override fun collectOilStation(
        context: FragmentActivity,
        stationId: String,
        collectStatus: String,
        handling: ComponentCallbackHandling<String>
    ) {
        viewModel.collectOilStation(stationId, collectStatus)
        observeNonNull(viewModel.collectOilStation, context) {
            // The callback always reports errCode 200 and passes the observed value's toString()
            // as json.
            handling.callback(
                ComponentResultJsonUtil.toResultJson(
                    code = 200,
                    jsonBean = it.toString()
                )
            )
        }
    }
}
