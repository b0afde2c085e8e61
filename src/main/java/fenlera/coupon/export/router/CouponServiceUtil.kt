/*
 * Puts the coupon module's ARouter paths behind static helpers, so callers never handle path
 * strings themselves. Each navigate method builds a postcard for a fixed path, attaches its
 * extras, and either returns the resolved dialog or fragment or starts an activity. The obtain
 * methods look up the coupon service through the router on every call and pass the request on to
 * it. When that lookup gives no ICouponService, the request is dropped and the callback is never
 * called.
 */
package fenlera.coupon.export.router

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import fenlera.coupon.export.router.service.ICouponService
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.dialog.BaseDialogFragment

import com.alibaba.android.arouter.launcher.ARouter

open class CouponServiceUtil {
    companion object {

        /**
         * 优惠明细弹层
         * @param paramJson 弹层接口参数
         */
        fun navigateCouponDialogPage(paramJson: String): BaseDialogFragment {
            // The navigation result is cast without a check, so this path must resolve to a
            // BaseDialogFragment instance.
            return ARouter.getInstance().build("/coupon/ui/dialog")
                .withString("paramJson", paramJson).navigation() as (BaseDialogFragment)
        }

        /**
         * takeIf turns any result that is not an ICouponService into null, so callers get null
         * rather than a failed cast; nothing is cached, so the router is asked again on each call.
         */
        fun initService(): ICouponService? {
            return ARouter.getInstance().build("/coupon/service").navigation()
                .takeIf { it is ICouponService } as (ICouponService?)
        }

        /**
         * 查询优惠券试算
         */
        fun navigateTrialPage(
            crossing: String,
            stationId: String? = null,
            couponsId: String? = null,
            oilTypeId: Int = 11,
            oilPrice: String? = null,
            activityType: String? = null
        ): Fragment {
            // Null optional arguments are left out, so the target sees them as absent extras;
            // oilTypeId is always written, using its default when the caller gives none.
            val postcard = ARouter.getInstance().build("/coupon/ui/trial")
                .withString("crossing", crossing)
            if (stationId != null) {
                postcard.withString("stationId", stationId)
            }
            if (couponsId != null) {
                postcard.withString("couponsId", couponsId)
            }
            postcard.withInt("oilTypeId", oilTypeId)
            if (oilPrice != null) {
                postcard.withString("oilPrice", oilPrice)
            }
            if (activityType != null) {
                postcard.withString("activityType", activityType)
            }
            return postcard.navigation() as (Fragment)
        }

        /**
         * 优惠卷入口页面
         */
        fun navigateCouponActivityPage() {
            // NEW_TASK lets the start work from a non-activity context; CLEAR_TOP finishes any
            // activities above an existing instance in the task and reuses that instance.
            ARouter.getInstance().build("/coupon/ui/activity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }

        /**
         *  优惠卷明细
         */
        fun navigateCouponServiceDialogPage(): BaseDialogFragment {
            return ARouter.getInstance().build("/coupon/ui/service")
                .navigation() as (BaseDialogFragment)
        }

        /**
         * 试算弹层
         */
        fun navigateShiSuanPage(message: String? = ""): BaseDialogFragment {
            // message defaults to an empty string; a null passed on purpose is stored as a null
            // extra.
            return ARouter.getInstance().build("/coupon/ui/shisuan")
                .withString("message", message).navigation() as (BaseDialogFragment)
        }


        /**
         *  查询指定加油站优惠卷
         */
        fun obtainCouponStation(
            lifecycleOwner: LifecycleOwner,
            paramJson: String,
            callback: ComponentCallbackHandling<String>
        ) {
            initService()?.obtainCouponStation(lifecycleOwner, paramJson, callback)
        }

        /**
         *  查询指定加油站优惠卷的数量
         */
        fun obtainStationCouponNum(
            lifecycleOwner: LifecycleOwner,
            paramJson: String,
            callback: ComponentCallbackHandling<String>
        ) {
            initService()?.obtainStationCouponNum(lifecycleOwner, paramJson, callback)
        }

    }
}
