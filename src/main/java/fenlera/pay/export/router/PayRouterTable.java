/*
 * Singleton holder of route path strings, each starting with /pay. Callers read them as static
 * constants. INSTANCE offers object-style access, and the private constructor stops other
 * instances from being made.
 */
package fenlera.pay.export.router;

import org.jetbrains.annotations.NotNull;

public final class PayRouterTable {

    @NotNull
    public static final PayRouterTable INSTANCE = new PayRouterTable();

    private PayRouterTable() {
    }

    @NotNull
    public static final String PATH_PAY_UI_WEB = "/pay/ui/web";
    @NotNull
    public static final String PATH_PAY_UI_DETAIL = "/pay/ui/detail";
    @NotNull
    public static final String PATH_PAY_UI_CHANGE = "/pay/ui/change";
    @NotNull
    public static final String PATH_PAY_UI_PAYING = "/pay/ui/paying";
    @NotNull
    public static final String PATH_PAY_UI_TIP = "/pay/ui/tip";

    @NotNull
    public static final String PATH_SERVICE_PAY = "/pay/service";

    @NotNull
    public static final String PATH_PAY_UI_EPLUS = "/pay/ui/eplus";

}
