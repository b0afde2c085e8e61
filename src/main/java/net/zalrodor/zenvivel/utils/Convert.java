package net.zalrodor.zenvivel.utils;

import android.content.Context;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;

import ZenvivelServer.MyGrouponAndPackInfo;

/**
 * Conversions the Ice-era screens share: dp to px, money strings, coupon arrays from extras.
 */
public class Convert {

    private Convert() {
    }

    public static int dp2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    /** A money amount as shown: at most two decimals, no trailing zeros ("12.50" shows "12.5"). */
    public static String double2Str(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return value;
        }
    }

    /** The coupons an intent extra carries, or null when the extra is not an array of them. */
    public static MyGrouponAndPackInfo[] objs2GrouponInfos(Serializable extra) {
        if (!(extra instanceof Object[])) {
            return null;
        }
        Object[] objects = (Object[]) extra;
        try {
            return Arrays.copyOf(objects, objects.length, MyGrouponAndPackInfo[].class);
        } catch (ArrayStoreException e) {
            return null;
        }
    }
}
