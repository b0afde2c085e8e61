/*
 * Contract the home module exposes as an ARouter provider: callers obtain a Class through
 * getIntentClass, and init receives a possibly null Context.
 */
package fenlera.home.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IHomeService extends IProvider {
    @NotNull
    Class<?> getIntentClass();

    @Override
    void init(@Nullable Context context);
}
