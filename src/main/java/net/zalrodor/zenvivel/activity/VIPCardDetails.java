/*
 * Loads one membership card's details for the signed-in user in a background task, using the card
 * id from the "vipid" extra. It then fills the screen with the station title, current points,
 * discount lines, point records, alliance station names and point rules. updateViews reads the
 * queryUserVipDetail field written by doInBackground. It runs only from onPostExecute, and only
 * after a reply whose rOut.rst is true. Fields marked with ViewInject are bound by
 * ViewUtils.inject, so that call must come before any of them is used.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryUserVipDetailOutPut;
import ZenvivelServer.Station;
import ZenvivelServer.VipRecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.Navigation;

public class VIPCardDetails extends Activity {
    private Navigation navigation;
    private String vipid;
    private Context context;
    @ViewInject(R.id.discountMsg)
    TextView discountMsg;
    @ViewInject(R.id.jifenRules)
    TextView jifenRules;
    private QueryUserVipDetailOutPut queryUserVipDetail;
    @ViewInject(R.id.usable)
    TextView usable;
    private LinearLayout integralChange, stations, jifenLayout;
    @ViewInject(R.id.union)
    LinearLayout union;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vipcarddetails);
        // Binds the ViewInject fields; the task started below relies on them being set.
        ViewUtils.inject(this);
        context = VIPCardDetails.this;
        navigation = (Navigation) findViewById(R.id.navigation);
        integralChange = (LinearLayout) findViewById(R.id.integralChange);
        stations = (LinearLayout) findViewById(R.id.stations);
        jifenLayout = (LinearLayout) findViewById(R.id.jifenLayout);
        vipid = getIntent().getStringExtra("vipid");
        // Started last, after every view reference is in place, because updateViews writes to all
        // of them.
        new getCardDetails().execute();
    }

    private void updateViews() {
        navigation.setTitle(queryUserVipDetail.stationName + "会员卡");
        usable.setText("现有积分:" + queryUserVipDetail.points);
        // Segments split on "##" are joined with newlines. The empty-text check also drops leading
        // empty segments: "##a##b" splits to ["", "a", "b"] and becomes "a\nb". An empty middle
        // segment still adds a blank line, as in "a####b" becoming "a\n\nb".
        String[] split = queryUserVipDetail.pointRuleOut.instruction.split("##");
        String discountText = "";
        for (int i = 0; i < split.length; i++) {
            if (discountText.equals("")) {
                discountText = split[i];
            } else {
                discountText += "\n" + split[i];
            }
        }
        discountMsg.setText(discountText);
        List<VipRecord> vipRecords = queryUserVipDetail.VipRecordList;
        // An empty record list hides the whole point history section instead of leaving an empty
        // block.
        if (vipRecords.size() == 0) {
            jifenLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < vipRecords.size(); i++) {
                View v = View.inflate(context, R.layout.integralchanges, null);
                TextView time = (TextView) v.findViewById(R.id.time);
                TextView integral = (TextView) v
                        .findViewById(R.id.integral);
                TextView station = (TextView) v
                        .findViewById(R.id.station);
                time.setText(vipRecords.get(i).pointTime);
                // Values without a minus sign get a plus prefix ("15" becomes "+15"). Otherwise
                // every minus is followed by a space ("-20" becomes "- 20").
                if (!vipRecords.get(i).points.contains("-")) {
                    integral.setText("+" + vipRecords.get(i).points);
                } else {
                    String strs = vipRecords.get(i).points.replace("-", "- ");
                    integral.setText(strs);
                }
                station.setText(vipRecords.get(i).stationName);
                integralChange.addView(v);
            }
        }
        // Alliance stations reuse the point-record row layout, showing only the station name in
        // the time field and hiding the other two.
        List<Station> stationsList = queryUserVipDetail.AllianceStationList;
        if (stationsList.size() == 0) {
            union.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < stationsList.size(); i++) {
                View v = View.inflate(context,
                        R.layout.integralchanges, null);
                TextView time = (TextView) v.findViewById(R.id.time);
                TextView integral = (TextView) v
                        .findViewById(R.id.integral);
                TextView station = (TextView) v
                        .findViewById(R.id.station);
                time.setText(stationsList.get(i).stationName);
                integral.setVisibility(View.GONE);
                station.setVisibility(View.GONE);
                stations.addView(v);
            }
        }
        // Same "##" to newline join as the discount text, applied to the rules text.
        String[] split1 = queryUserVipDetail.pointRuleOut.integralInstruction.split("##");
        String rulesText = "";
        for (int i = 0; i < split1.length; i++) {
            if (rulesText.equals("")) {
                rulesText = split1[i];
            } else {
                rulesText += "\n" + split1[i];
            }
        }
        jifenRules.setText(rulesText);
    }

    class getCardDetails extends AsyncTask<Void, Void, Void> {
        private Dialog createDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the query and dismissed in onPostExecute whether the
            // query succeeds or not.
            createDialog = Iu4ProgressDialog.createDialog(
                    context, "正在获取详细信息...", true, null);
            createDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            IceForE ice = new IceForE();
            Config con = new Config(context);
            // The integer user id from Config is turned into a string by concatenation before it
            // goes to queryUserVipDetail.
            queryUserVipDetail = ice.queryUserVipDetail("" + con.getUser_ID_Int(), vipid);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            createDialog.dismiss();
            // Both a null reply and a false rOut.rst skip updateViews and show a failure toast
            // instead, leaving the laid-out views unchanged.
            if (queryUserVipDetail != null && queryUserVipDetail.rOut.rst) {
                updateViews();
            } else {
                Toast.makeText(context, "获取详细信息失败!", Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }
}
