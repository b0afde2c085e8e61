/*
 * Receives wake callbacks as a WakedResultReceiver from the JPush SDK. Both onWake overloads pass
 * straight to the superclass, adding nothing.
 */
package fenlera.push.module.service;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

import org.jetbrains.annotations.Nullable;

public final class PushWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
    }

    @Override
    public void onWake(@Nullable Context context, int wakeType) {
        super.onWake(context, wakeType);
    }
}
