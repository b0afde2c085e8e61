/*
 * ARouter provider contract for the map service, redeclaring init with a nullable Context.
 */
package fenlera.map.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

public interface IMapService extends IProvider {
    @Override
    void init(@Nullable Context context);
}
