package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.model.StationEntity;

/**
 * After a scan: the station the QR code names (extra STATION_INFO), to confirm before refuelling
 * there. Confirming opens that station's detail and pay page; back closes it.
 */
public class ScanConfirmActivity extends Activity {

    public static final String STATION_INFO = "station_info";

    StationEntity station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_confirm);
        station = (StationEntity) getIntent().getSerializableExtra(STATION_INFO);
        if (station == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.scan_confirm_station_name)).setText(station.getStationName());
        ((TextView) findViewById(R.id.scan_confirm_station_address)).setText(station.getStationAddress());
    }

    public void confirm(View v) {
        Intent intent = new Intent(this, KStationDetailActivity.class);
        intent.putExtra("stationId", String.valueOf(station.getStationId()));
        intent.putExtra("fromsource", "5");
        startActivity(intent);
        finish();
    }

    public void back(View v) {
        finish();
    }
}
