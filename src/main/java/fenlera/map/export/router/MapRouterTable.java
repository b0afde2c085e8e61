/*
 * Route path constants for the map service and drag screen, held on a single instance built in the
 * static block.
 */
package fenlera.map.export.router;

import org.jetbrains.annotations.NotNull;

public final class MapRouterTable {
    @NotNull
    public static final MapRouterTable INSTANCE;
    @NotNull
    public static final String PATH_SERVICE_MAP = "/map/service";
    @NotNull
    public static final String PATH_MAP_UI_DRAG = "/map/ui/drag";

    static {
        MapRouterTable instance = new MapRouterTable();
        INSTANCE = instance;
    }

    private MapRouterTable() {
    }
}
