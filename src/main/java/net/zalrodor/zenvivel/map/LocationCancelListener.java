/*
 * Cancelling the route-planning progress dialog dismisses it and withdraws the pending location
 * callback from the shared LocationManager2, which then calls that callback's onLocationCanceled.
 */
package net.zalrodor.zenvivel.map;

import android.app.Activity;
import android.content.DialogInterface;

class LocationCancelListener implements DialogInterface.OnCancelListener {

    final Activity activity;
    final LocationManager2.LocationCallback callback;

    LocationCancelListener(Activity activity, LocationManager2.LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        LocationManager2.getInstance(activity).removeCallback(callback);
    }
}
