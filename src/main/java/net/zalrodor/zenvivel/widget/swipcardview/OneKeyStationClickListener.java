/*
 * Click handler for a station card's confirm button. It parses the station's force-scan flag. When
 * that flag is 1, it opens the swipe control screen and leaves the dialog open. Otherwise it logs
 * a position-specific analytics event, dismisses the dialog and passes the station to the confirm
 * listener, if one is set.
 */
package net.zalrodor.zenvivel.widget.swipcardview;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.ktactivity.SwipeControlActivity;
import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean;
import net.zalrodor.zenvivel.utils.CrashReporter;

class OneKeyStationClickListener implements View.OnClickListener {
    final OneKeyStationBean station;
    final int position;
    final OneKeyStationDialog.StationCardAdapter adapter;

    OneKeyStationClickListener(OneKeyStationDialog.StationCardAdapter adapter, OneKeyStationBean oneKeyStationBean, int i) {
        this.adapter = adapter;
        this.station = oneKeyStationBean;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Defaults to 0, so a flag that can't be parsed is reported and then handled like a
        // station without forced scanning.
        int isForceScanCodeInt = 0;
        try {
            // A null or non-numeric flag, such as "abc", throws NumberFormatException. It is
            // caught and reported together with the station's string form.
            isForceScanCodeInt = Integer.valueOf(this.station.getIsForceScanCode()).intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashReporter.getInstance().reportException(this.adapter.dialog.context, e, "url", new StringBuilder().append("").append(this.station).toString());
        }
        // Returning here skips the analytics event, the dismiss and the confirm callback.
        if (isForceScanCodeInt == 1) {
            this.adapter.dialog.context.startActivity(new Intent(this.adapter.dialog.context, SwipeControlActivity.class));
            return;
        }
        // Positions above 2 log no event but still confirm the station.
        switch (this.position) {
            case 0:
                MobclickAgent.onEvent(this.adapter.dialog.context, "Android_HomePage_OneKeySure1_hit");
                break;
            case 1:
                MobclickAgent.onEvent(this.adapter.dialog.context, "Android_HomePage_OneKeySure2_hit");
                break;
            case 2:
                MobclickAgent.onEvent(this.adapter.dialog.context, "Android_HomePage_OneKeySure3_hit");
                break;
        }
        // Dismissed before the callback, so the confirm listener runs with the dialog already
        // closed.
        this.adapter.dialog.dismiss();
        if (this.adapter.dialog.onStationConfirmListener != null) {
            this.adapter.dialog.onStationConfirmListener.onStationConfirmed(this.station);
        }
    }
}
