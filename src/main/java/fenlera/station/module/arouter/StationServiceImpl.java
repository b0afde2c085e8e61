/*
 * Implements IStationService and registers at PATH_SERVICE_STATION, so router lookups of that path
 * yield this class. It keeps no state between calls.
 */
package fenlera.station.module.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import fenlera.station.export.router.StationRouterTable;
import fenlera.station.export.router.service.IStationService;

import org.jetbrains.annotations.Nullable;

@Route(path = StationRouterTable.PATH_SERVICE_STATION)
public final class StationServiceImpl implements IStationService {

    /**
     * There is nothing to set up, so the Context is ignored.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @Override
    public int getStation() {
        // The same fixed value is returned on every call, whether or not init ran.
        return 10086;
    }
}
