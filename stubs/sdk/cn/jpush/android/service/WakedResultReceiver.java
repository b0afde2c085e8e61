// Stand-in for JPush's wake-up result receiver: nothing wakes the app here, so no wake is reported.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onWake(int wakeType) {
    }

    public void onWake(Context context, int wakeType) {
    }
}
