/*
 * Holds the order module's route path strings for list, detail, pay dialog, test and service as
 * compile-time constants. The private constructor leaves INSTANCE as the only instance.
 */
package fenlera.order.export.router;

import org.jetbrains.annotations.NotNull;

public final class OrderRouterTable {

    @NotNull
    public static final OrderRouterTable INSTANCE = new OrderRouterTable();

    @NotNull
    public static final String PATH_ORDER_UI_LIST = "/order/ui/list";

    @NotNull
    public static final String PATH_ORDER_UI_DETAIL = "/order/ui/detail";

    @NotNull
    public static final String PATH_ORDER_UI_PAY_DIALOG = "/order/ui/pay/dialog";

    @NotNull
    public static final String PATH_SERVICE_ORDER = "/order/service";

    @NotNull
    public static final String PATH_ORDER_UI_TEST = "/order/ui/test";


    private OrderRouterTable() {

    }

}
