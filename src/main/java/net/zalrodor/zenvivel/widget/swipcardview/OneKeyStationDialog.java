package net.zalrodor.zenvivel.widget.swipcardview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One-key refuel: the nearby stations as a stack of cards. "Sure" on a card confirms that station
 * (or opens the forced-scan screen), "not sure" throws the card away and shows the next, and the
 * dialog closes when no card is left. A scan button opens the scan screen instead.
 */
public class OneKeyStationDialog extends Dialog implements SwipeFlingAdapterView.OnFlingListener {

    final Context context;
    SwipeFlingAdapterView swipeView;
    OnStationConfirmListener onStationConfirmListener;
    private final StationCardAdapter adapter;

    public OneKeyStationDialog(Context context, List<OneKeyStationBean> stations) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
        this.adapter = new StationCardAdapter(this,
                stations == null ? new ArrayList<OneKeyStationBean>() : new ArrayList<OneKeyStationBean>(stations));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_key_station_dialog);
        swipeView = findViewById(R.id.one_key_swipe_view);
        swipeView.setFlingListener(this);
        swipeView.setAdapter(adapter);
        findViewById(R.id.one_key_shut_down).setOnClickListener(new OneKeyShutDownClickListener(this));
        findViewById(R.id.one_key_scan).setOnClickListener(new OneKeyScanClickListener(this));
    }

    public void setOnConfirmListener(OnStationConfirmListener listener) {
        this.onStationConfirmListener = listener;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        if (!adapter.stationList.isEmpty()) {
            adapter.stationList.remove(0);
            adapter.notifyDataSetChanged();
        }
        if (adapter.stationList.isEmpty()) {
            dismiss();
        }
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
    }

    @Override
    public void onRightCardExit(Object dataObject) {
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollOffset) {
    }

    public interface OnStationConfirmListener {
        void onStationConfirmed(OneKeyStationBean station);
    }

    static class StationCardAdapter extends BaseAdapter {
        final OneKeyStationDialog dialog;
        final List<OneKeyStationBean> stationList;

        StationCardAdapter(OneKeyStationDialog dialog, List<OneKeyStationBean> stationList) {
            this.dialog = dialog;
            this.stationList = stationList;
        }

        @Override
        public int getCount() {
            return stationList.size();
        }

        @Override
        public Object getItem(int position) {
            return stationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View card = convertView != null ? convertView
                    : LayoutInflater.from(dialog.context).inflate(R.layout.one_key_station_card, parent, false);
            OneKeyStationBean station = stationList.get(position);
            ((TextView) card.findViewById(R.id.one_key_station_name)).setText(station.getStationName());
            ((TextView) card.findViewById(R.id.one_key_station_address)).setText(station.getStationAddress());
            ((TextView) card.findViewById(R.id.one_key_station_distance)).setText(station.getDistince());
            card.findViewById(R.id.one_key_sure_btn).setOnClickListener(new OneKeyStationClickListener(this, station, position));
            card.findViewById(R.id.one_key_not_sure_btn).setOnClickListener(new OneKeyNotSureClickListener(this, station, position));
            return card;
        }
    }
}
