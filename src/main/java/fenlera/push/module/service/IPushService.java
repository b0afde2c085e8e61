/*
 * ARouter provider contract for push: init takes an optional Context, and addJPushRegId registers
 * a device id.
 */
package fenlera.push.module.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPushService extends IProvider {
    @Override
    void init(@Nullable Context context);

    public void addJPushRegId(@NotNull String rid);
}
