/*
 * Routes through ARouter paths into the me module: IMeService is looked up anew on each
 * initService call, collectOilStation forwards to it, and the other methods open pages.
 */
package fenlera.me.export.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import fenlera.me.export.router.service.IMeService
import fenlera.uikit.module.component.ComponentCallbackHandling

import com.alibaba.android.arouter.launcher.ARouter

class MeServiceUtil {
    companion object {
        fun initService(): IMeService? {
            val meService= ARouter.getInstance().build("/me/service").navigation()
            // navigation() returns an untyped object, so a route that yields nothing or some other
            // type gives null here.
            if(meService is IMeService){
                return meService
            }
            return null
        }

        fun collectOilStation(
            context: FragmentActivity,
            stationId: String,
            collectStatus: String,
            handling: ComponentCallbackHandling<String>
        ) {
            val meService= initService()
            // If the service can't be resolved the request is dropped and handling receives
            // nothing from this method.
            meService?.collectOilStation(context,stationId,collectStatus,handling)
        }

        fun navigateMePage(): Fragment{
            // The detail route must yield a Fragment; any other result, null included, makes this
            // cast throw.
            return ARouter.getInstance().build("/me/ui/detail").navigation() as Fragment
        }

        fun navigateMessagePage(){
            ARouter.getInstance().build("/me/ui/message").navigation()
        }

        fun navigateSearchPage() {
            ARouter.getInstance().build("/me/ui/search").navigation()
        }

        fun navigateCouponStationPage(couponId: String) {
            ARouter.getInstance().build("/me/ui/couponstation").withString("couponId", couponId).navigation()
        }
    }
}
