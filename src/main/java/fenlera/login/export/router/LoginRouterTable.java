/*
 * Holds the route path strings for the login module's screen and service, in a class that cannot
 * be instantiated apart from its singleton.
 */
package fenlera.login.export.router;

import org.jetbrains.annotations.NotNull;

public final class LoginRouterTable {

    @NotNull
    public static final LoginRouterTable INSTANCE = new LoginRouterTable();

    @NotNull
    public static final String PATH_ME_UI_LOGIN = "/login/ui/login";
    @NotNull
    public static final String PATH_SERVICE_LOGIN = "/login/service";

    private LoginRouterTable() {
        // 私有构建函数
    }
}
