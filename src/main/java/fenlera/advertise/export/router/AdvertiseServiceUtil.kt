/*
 * Gives the rest of the app one static entry point to the advertising module through ARouter, so
 * callers never reference its classes directly. Navigation methods build a route path, put the
 * given Advertise list under a fixed bundle key and cast the resolved instance to the fragment
 * type the caller hosts. Refresh and request methods look up the IAdvertiseService provider
 * through initService on every call and forward to it. When no provider is resolved, those calls
 * do nothing and no callback is invoked.
 */
package fenlera.advertise.export.router

import androidx.fragment.app.Fragment

import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.advertise.export.router.service.IAdvertiseService
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.dialog.BaseDialogFragment

import com.alibaba.android.arouter.launcher.ARouter

open class AdvertiseServiceUtil {
    companion object {
        fun initService(): IAdvertiseService? {
            // Any navigation result that is not an IAdvertiseService, including null when nothing
            // is registered at the path, becomes null, so callers must use safe calls.
            return ARouter.getInstance().build("/ad/service").navigation().let {
                if (it is IAdvertiseService) {
                    it
                } else {
                    null
                }
            }
        }

        /**
         * 跳转移动支付广告弹窗
         */
        fun navigatePayAdvPopUpPage(paypopupadv: ArrayList<Advertise>): BaseDialogFragment {
            // Each bundle key must match the one the destination reads, and the direct cast
            // requires the route to resolve to a BaseDialogFragment.
            return ARouter.getInstance().build("/ad/pay/dialog").withParcelableArrayList("paypopupadv", paypopupadv).navigation() as BaseDialogFragment
        }

        /**
         * 跳转移动支付 轮播广告位
         */
        fun navigatePayAdvertisePage(payadv: ArrayList<Advertise>): Fragment {
            return ARouter.getInstance().build("/ad/pay").withParcelableArrayList("payadv", payadv).navigation() as Fragment
        }

        /**
         * 刷新移动支付 轮播广告位
         */
        fun refreshPayUi() {
            initService()?.refreshPay()
        }

        /***
         * 跳转首页弹窗广告位接口
         */
        fun navigateIndexDialogPage(popupadv: ArrayList<Advertise>): BaseDialogFragment {
            return ARouter.getInstance().build("/ad/index/dialog").withParcelableArrayList("popupadv", popupadv).navigation() as BaseDialogFragment
        }

        /***
         * 跳转个人中心广告位接口
         */
        fun navigateMeAdvertisePage(personadv: ArrayList<Advertise>): Fragment {
            return ARouter.getInstance().build("/ad/me").withParcelableArrayList("personadv", personadv).navigation() as Fragment
        }

        /***
         * 刷新个人中心 轮播广告位
         */
        fun refreshMeUi() {
            initService()?.refreshMe()
        }

        /***
         * 跳转首页轮播广告位
         */
        fun navigateStationAdvertisePage(stationadv: ArrayList<Advertise>): Fragment {
            return ARouter.getInstance().build("/ad/station").withParcelableArrayList("stationadv", stationadv).navigation() as Fragment
        }

        /***
         * 刷新首页轮播广告位
         */
        fun refreshStationUi() {
            initService()?.refreshStation()
        }

        /***
         * ads              广告位置
         * handling          异步回调
         */
        fun requestAds(
            ads: List<Int>,
            handling: ComponentCallbackHandling<AdvertiseDto?>
        ) {
            // With no service resolved, the handling callback is never called.
            initService()?.requestAds(ads, handling)
        }

        /***
         * ads              广告位置
         * stationId        传入站点id
         * handling          异步回调
         */
        fun requestAds(
            ads: List<Int>,
            stationId: String,
            handling: ComponentCallbackHandling<AdvertiseDto?>
        ) {
            initService()?.requestAds(ads, stationId, handling)
        }

    }
}
