/*
 * Lists the route path strings for the coupon screens, dialog and service, so callers share one
 * definition instead of repeating literals. Every path starts with /coupon, which ARouter takes as
 * the route group.
 */
package fenlera.coupon.export.router;

import org.jetbrains.annotations.NotNull;

/**
 * @describe 路由地址表
 *
 */
public final class CouponRouterTable {
        private CouponRouterTable(){}

        @NotNull
        public static final CouponRouterTable INSTANCE = new CouponRouterTable();

        @NotNull
        public static final String PATH_COUPON_UI_ACTIVITY = "/coupon/ui/activity";

        @NotNull
        public static final String PATH_COUPON_UI_TRIAL = "/coupon/ui/trial";
        @NotNull
        public static final String PATH_COUPON_UI_SHISUAN = "/coupon/ui/shisuan";

        @NotNull
        public static final String PATH_COUPON_UI_SERVICE = "/coupon/ui/service";


        @NotNull
        public static final String PATH_COUPON_UI_DIALOG = "/coupon/ui/dialog";
        /**
         * The only path here that does not sit under /coupon/ui.
         */
        @NotNull
        public static final String PATH_SERVICE_COUPON = "/coupon/service";

}
