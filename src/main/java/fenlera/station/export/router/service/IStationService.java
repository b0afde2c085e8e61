/*
 * ARouter provider contract for the station module: init takes an optional Context, and getStation
 * returns an int.
 */
package fenlera.station.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

public interface IStationService extends IProvider {
    @Override
    void init(@Nullable Context context);
    int getStation();
}
