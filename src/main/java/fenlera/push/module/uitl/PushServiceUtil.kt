/*
 * Looks up the push service registered at the ARouter path "/push/service" and hands it a
 * registration id. initService returns null when the navigation result is not an IPushService, and
 * addJPushRegId then does nothing.
 */
package fenlera.push.module.uitl

import com.alibaba.android.arouter.launcher.ARouter

import fenlera.push.module.service.IPushService

class PushServiceUtil() {


    companion object {

        fun addJPushRegId(regId: String) {
            val iPushService = initService()
            iPushService?.addJPushRegId(regId)
        }


        fun initService(): IPushService? {
            val postcard = ARouter.getInstance()
                .build("/push/service")
                .navigation()

            if (postcard is IPushService) {
                return postcard
            }
            return null
        }



    }

}
