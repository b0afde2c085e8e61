/*
 * Click handler for a station card's decline button. It records the station id as the second
 * choice, logs an analytics event named after the card position (0 to 2), and swipes the top card
 * away through the dialog's fling listener. Once the adapter's station list is empty, it closes
 * the dialog.
 */
package net.zalrodor.zenvivel.widget.swipcardview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean;
import net.zalrodor.zenvivel.utils.UserActionTracker;

class OneKeyNotSureClickListener implements View.OnClickListener {
    final OneKeyStationBean station;
    final int position;
    final OneKeyStationDialog.StationCardAdapter adapter;

    OneKeyNotSureClickListener(OneKeyStationDialog.StationCardAdapter adapter, OneKeyStationBean oneKeyStationBean, int i) {
        this.adapter = adapter;
        this.station = oneKeyStationBean;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        UserActionTracker.setOneKeyChooseId2(this.station.getStationId() + "");
        // Positions above 2 fall through with no event logged, but the card is still swiped out.
        switch (this.position) {
            case 0:
                MobclickAgent.onEvent(this.adapter.dialog.context, "Android_HomePage_OneKeyNotSure1_hit");
                break;
            case 1:
                MobclickAgent.onEvent(this.adapter.dialog.context, "Android_HomePage_OneKeyNotSure2_hit");
                break;
            case 2:
                MobclickAgent.onEvent(this.adapter.dialog.context, "Android_HomePage_OneKeyNotSure3_hit");
                break;
        }
        this.adapter.dialog.swipeView.getFlingCardListener().exitCard(true, 0.0f, 300L);
        // The dialog closes only when no stations remain in the adapter's list at this point.
        if (this.adapter.stationList.isEmpty()) {
            this.adapter.dialog.dismiss();
        }
    }
}
