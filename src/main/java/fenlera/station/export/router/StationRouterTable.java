/*
 * Route path constants for the station module. PATH_SERVICE_STATION is the path that
 * StationServiceImpl registers under through its Route annotation.
 */
package fenlera.station.export.router;

import org.jetbrains.annotations.NotNull;

public final class StationRouterTable {

    private StationRouterTable() { }

    @NotNull
    public static final StationRouterTable INSTANCE = new StationRouterTable();

    @NotNull
    public static final String PATH_STATION_UI_DETAIL = "/station/ui/detail";

    @NotNull
    public static final String PATH_SERVICE_STATION = "/station/service";
}
