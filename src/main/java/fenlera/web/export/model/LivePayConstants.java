/*
 * Holds int codes 1 to 5 that name payment channels. The private constructor leaves INSTANCE as
 * the only object, so it is only a constant holder.
 */
package fenlera.web.export.model;

import org.jetbrains.annotations.NotNull;

/**
 * description ：支付常量
 *
 */
public final class LivePayConstants {

    @NotNull
    public static final LivePayConstants INSTANCE = new LivePayConstants();

    private LivePayConstants() {
    }

    public static final int zfbPay = 1;

    public static final int wxPay = 2;

    public static final int yinLianPay = 3;

    public static final int abcPay = 4;

    public static final int yeePay = 5;

}
