/*
 * Registers, under the ARouter path /map/service, an IMapService provider whose init callback
 * ignores the context it receives and does nothing.
 */
package fenlera.map.module.export;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import fenlera.map.export.router.service.IMapService;

import org.jetbrains.annotations.Nullable;

@Route(path = "/map/service")
public final class MapServiceImpl implements IMapService {
    @Override
    public void init(@Nullable Context context) {

    }
}
