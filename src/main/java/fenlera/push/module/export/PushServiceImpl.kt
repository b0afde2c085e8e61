/*
 * ARouter exposes this under /push/service so other modules can reach push features; registration
 * IDs are passed on to PushModel.
 */
package fenlera.push.module.export

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.push.module.http.PushModel
import fenlera.push.module.service.IPushService

@Route(path = "/push/service")
class PushServiceImpl : IPushService {


    override fun init(context: Context?) {
    }

    override fun addJPushRegId(regId: String) {
        // Each call creates a new PushModel, and the caller gets no result back.
        PushModel().addJPushRegId(regId = regId)
    }
}
