/*
 * Router provider contract for the index module: it reports the station selected on the index
 * page, and init may receive a null Context.
 */
package fenlera.index.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

public interface IIndexService extends IProvider {

    /**
     * 获取首页选择站点。
     */
    int getStation();

    @Override
    void init(@Nullable Context context);

}
