/*
 * Collects the home module's route paths as string constants for the router, with a single
 * INSTANCE built in the static block and the constructor kept private so no other instance can
 * exist.
 */
package fenlera.home.export.router;

import org.jetbrains.annotations.NotNull;

public final class HomeRouterTable {

    @NotNull
    public static final String PATH_HOME_UI_MAIN = "/home/ui/main";
    @NotNull
    public static final String PATH_HOME_UI_TOKEN = "/home/ui/token";
    @NotNull
    public static final String PATH_HOME_UI_UPGRADE = "/home/ui/upgrade";

    @NotNull
    public static final String PATH_SERVICE_HOME = "/home/service";

    @NotNull
    public static final HomeRouterTable INSTANCE;

    private HomeRouterTable() {
    }

    static {
        HomeRouterTable homeRouterTable = new HomeRouterTable();
        INSTANCE = homeRouterTable;
    }
}
