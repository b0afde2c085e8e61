/*
 * Wraps the ARouter calls for the station module. initService resolves the "/station/service"
 * provider and returns null when the result is not an IStationService. navigateStationDetailPage
 * builds the "/station/ui/detail" route with its extras and launches it from the given context.
 */
package fenlera.station.export.router

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter

import fenlera.station.export.router.service.IStationService

open class StationServiceUtil() {

    companion object {

        fun initService(): IStationService? {
            val postcard = ARouter.getInstance().build("/station/service")
                .navigation()
            if (postcard is IStationService) {
                return postcard
            }
            return null
        }

        /**
         * stationId	String	是	油站id
         * preferOilId	Int	否	默认加注油品ID
         * preferOilName	String	否	默认加注油品名称
         */
        fun navigateStationDetailPage(
            context: Context,
            stationId: String,
            preferOilId: Int = -1,
            preferOilName: String? = null
        ) {
            val postcard = ARouter.getInstance().build("/station/ui/detail")
            postcard.withString("stationId", stationId)
            // Only positive ids are sent, so the default of -1, or 0, leaves the preferOilId extra
            // absent.
            if (preferOilId > 0)
                postcard.withInt("preferOilId", preferOilId)
            preferOilName?.let {
                postcard.withString("preferOilName", preferOilName)
            }

            // NEW_TASK lets the route start from a context that is not an activity. CLEAR_TOP
            // closes the activities above an existing detail page in the task instead of stacking
            // another one.
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            postcard.navigation(context)
        }



    }
}
