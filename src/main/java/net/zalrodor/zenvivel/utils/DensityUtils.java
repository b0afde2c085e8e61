package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;

/**
 * dp to px under the several names the screens use.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getStatusBarHeight(Activity activity) {
        return AppUtils.getStatusBarHeight(activity);
    }
}
