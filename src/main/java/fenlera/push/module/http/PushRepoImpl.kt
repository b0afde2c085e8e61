package fenlera.push.module.http

import com.google.gson.reflect.TypeToken

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.push.module.model.PushJPushDto

class PushRepoImpl : PushRepo {
    /**
     * Suspends until CorHttp answers; the anonymous TypeToken keeps the generic
     * InfoResponse<PushJPushDto> type at runtime so Gson can parse the reply.
     */
    override suspend fun addJPushRegId(regId: String): ResponseHolder<PushJPushDto> {
        // The ID is sent as the single regId parameter.
        val params = mutableMapOf<String, String>()
        params["regId"] = regId
        return CorHttp.instance.post(
            REQEUST_ADD_JPUSH_REGID,
            null,
            params,
            object : TypeToken<InfoResponse<PushJPushDto>>() {}.type
        )
    }

    /**
     * This is initialized when the object is built, so it is set before any call reads it.
     */
    private val REQEUST_ADD_JPUSH_REGID = "addJPushRegId"

}
