/*
 * Lets the user pick a preferred oil type from the country price list of a StationListDataBean
 * taken from the intent extra of the same name. The first entry starts selected, and list taps
 * move the selection. The confirm view stores the chosen oil id in Config under
 * frequently_used_oil_type and closes the screen.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.adapter.ChooseOilTypeListAdapter;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;
import net.zalrodor.zenvivel.model.stationlist.StationListDataBean;
import net.zalrodor.zenvivel.utils.Config;

public class ChooseOilTypeActivity extends Activity implements View.OnClickListener {
    RecyclerView oil_type_list;
    TextView confirm;
    private List<ContryPriceBean> datas = new ArrayList<>();
    private ChooseOilTypeListAdapter adapter;
    private static final String TAG = "ChooseOilTypeActivity";
    Config config;
    Dialog dialog;
    /**
     * Oil id currently selected. It stays null when the list is empty or absent, and confirm then
     * saves that null.
     */
    private String oilId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_oil_type);
        config = new Config(this);
        // Order matters: initData needs the RecyclerView from initView, and initEvent needs the
        // list and adapter from initData.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        if (datas != null && !datas.isEmpty()) {
            oilId = datas.get(0).getOilId();
            // Tapping position 2, for example, sets oilId to datas.get(2).getOilId(), marks row 2
            // selected and redraws all rows, so the old highlight clears.
            adapter.setOnItemClickListener(new ChooseOilTypeListAdapter.ChooseOilTypeSelectListener() {
                @Override
                public void onOilTypeSelected(int position) {
                    Log.i(TAG, "被点击的位置"+position);
                    ContryPriceBean contryPriceBean = datas.get(position);
                    oilId = contryPriceBean.getOilId();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        confirm.setOnClickListener(this);
    }

    private void initData() {
        Log.i("ceshi", "initData()");
        StationListDataBean stationListDataBean = (StationListDataBean) getIntent().getSerializableExtra("StationListDataBean");
        Log.i("ceshi", "StationListDataBean:" + stationListDataBean);
        datas = stationListDataBean.getContryPriceList();
        adapter = new ChooseOilTypeListAdapter(datas);
        oil_type_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        oil_type_list = findViewById(R.id.oil_type_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        oil_type_list.setLayoutManager(layoutManager);
        confirm = findViewById(R.id.confirm);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the star, home, call, back, sym and both volume keys, which consumes
        // them. Back therefore does not close the screen, which leaves confirm as the way out.
        // Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_STAR:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_SYM:
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.confirm){
            // Saves whichever id was selected last, which is the first entry if the user never
            // tapped a row.
            config.putString("frequently_used_oil_type",oilId);
            finish();
        }
    }
}
