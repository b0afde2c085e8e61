/*
 * Broadcast receiver that asks the context to start PushService on any broadcast it receives. The
 * intent's action and extras are never read.
 */
package fenlera.push.module.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * -------------------------------------------------
 * Description: 保活observed
 * -------------------------------------------------
 */
public final class KillReceiverPush extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        Intent i = new Intent(context, PushService.class);
        // startService needs a live Context, so nothing is started when the receiver is handed
        // null.
        if (context != null) {
            context.startService(i);
        }
    }
}
