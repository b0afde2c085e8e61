/*
 * Shows four option images for a scanned station: order query, lucky draw, points exchange and
 * recharge. Three intent flags, read once in onCreate, pick the colour or grey image for draw,
 * points and recharge, and also decide whether tapping the draw opens it. The order query runs
 * getUserNearOrderInfo off the UI thread and then opens UserNearOrderInfo or shows a toast. Points
 * exchange opens IntegralExchange at once when logged in. Otherwise it goes through
 * IdentifyingCodeActivity, then onActivityResult, then loginByUserPhoneTask, which saves user_id
 * and phone before opening IntegralExchange. stationId is passed on to IntegralExchange on both
 * paths.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.LoginOutPut;
import ZenvivelServer.QueryOrderPayInfoMoreOut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.LoginStateUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class ScanChoose extends Activity {
    private ImageView error;
    private ImageView luckdraw;
    private ImageView socerImage;
    private ImageView rechargeImage;
    private Context context;
    private BitmapUtils bUtils;
    private String stationId;

    /**
     * Each flag defaults to false when its extra is missing, so a caller that sets none gets all
     * three grey images, and the draw shows a toast instead of opening.
     */
    private boolean isSupportLuck = false;
    private boolean isSupportIntegral = false;
    private boolean isSupportRecharge = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.scan_choose);
        context = this;
        bUtils = new BitmapUtils(context);
        Intent inet = getIntent();
        isSupportLuck = inet.getBooleanExtra("isSupportLuck",false);
        isSupportIntegral = inet.getBooleanExtra("isSupportIntegral",false);
        isSupportRecharge = inet.getBooleanExtra("isSupportRecharge",false);

        // May be null when the extra is absent; it is forwarded unchanged to IntegralExchange.
        stationId = inet.getStringExtra("stationID");
        luckdraw = (ImageView) findViewById(R.id.luckdraw);
        socerImage = (ImageView) findViewById(R.id.socer);
        error = (ImageView) findViewById(R.id.error);
        rechargeImage = (ImageView) findViewById(R.id.recharge);
        // The order-query image has no flag and is always shown in colour.
        bUtils.display(error, "assets/img/erefuel_elsescaning_error.png");
        if (isSupportLuck) {
            bUtils.display(luckdraw, "assets/img/erefuel_elsescaning_luckdraw.png");
        }else{//对抽奖那一项设置灰色
            bUtils.display(luckdraw, "assets/img/erefuel_elsescaning_luckdraw_gray.png");
        }
        if (isSupportIntegral) {
            bUtils.display(socerImage, "assets/img/erefuel_elsescaning_socer.png");
        } else {
            bUtils.display(socerImage, "assets/img/erefuel_elsescaning_socer_gray.png");
        }
        if (isSupportRecharge) {
            bUtils.display(rechargeImage, "assets/img/erefuel_elsescaning_recharge.png");
        } else {
            bUtils.display(rechargeImage, "assets/img/erefuel_elsescaning_recharge_gray.png");
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * 抽奖入口
     */
    public void luckdraw(View v) {
        // The draw opens only when isSupportLuck was set at creation; luckType 2 is passed through
        // as is.
        if (isSupportLuck) {
            Intent in = new Intent(this, LuckActivity.class);
            in.putExtra("luckType", 2);
            startActivity(in);
        } else {
            Toast.makeText(context, "活动暂未开放!敬请期待!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 查询异常订单信息
     *
     * @param v
     */
    public void error(View v) {
        Config config = new Config(context);
        // The stored id becomes a string by concatenation, which never yields null, so the task's
        // null check always passes; for example id 0 is sent as "0".
        int user_ID_Int = config.getUser_ID_Int();
        new getUserNearOrderInfo().execute(user_ID_Int + "");
    }

    /**
     * 积分兑换
     *
     * @param v
     */
    public void socer(View v) {
        //判断是否登录
        if (LoginStateUtils.isLoggedIn(ScanChoose.this)) {
            // Already logged in, so the exchange screen opens directly with the station id.
            Intent in = new Intent(context, IntegralExchange.class);
            in.putExtra("stationID", stationId);
            startActivity(in);
        } else {
            // Not logged in, so the code screen is started for a result with request code 81; its
            // reply is handled in onActivityResult.
            Intent i = new Intent(ScanChoose.this, IdentifyingCodeActivity.class);
            i.putExtra("submit_phone_falg", "out");
            startActivityForResult(i, 81);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any child activity returning 1 with the
        // identifying_code and phone extras starts the login.
        if (resultCode == 1) {
            String identifyingCode = data.getStringExtra("identifying_code");
            String number = data.getStringExtra("phone");
            // The login runs in the background; the exchange screen starts once it has saved
            // user_id and phone.
            new loginByUserPhoneTask().execute(number, identifyingCode);
        }
    }

    /**
     * 充值入口
     *
     */
    public void recharge(View v) {
    }

    /**
     * Logs in with phone and code off the UI thread. On success it stores the returned user id and
     * the phone in Config, then opens the exchange screen.
     */
    class loginByUserPhoneTask extends AsyncTask<String, Void, Void> {
        private String phoneNumber;
        private String identifyingCode;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the UI thread.
         */
        private LoginOutPut loginOutPut;

        @Override
        protected Void doInBackground(String... params) {
            IceForE ice = new IceForE();
            Config config = new Config(context);
            // The currently stored user id is sent together with the phone and code.
            int user_id = config.getUser_ID_Int();
            phoneNumber = params[0];
            identifyingCode = params[1];
            // May return null, which onPostExecute treats as a silent failure.
            loginOutPut = ice.loginByUserPhone(user_id, phoneNumber, identifyingCode, false);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Success needs a non-null result, a non-null reasonOutputI and rst set to true.
            if (loginOutPut != null && loginOutPut.reasonOutputI != null && loginOutPut.reasonOutputI.rst) {
                //执行登录成功之后的步骤 保存数据
                Config config = new Config(context);
                SharedPreferences.Editor edit = config.edit();
                edit.putInt("user_id", Integer.valueOf(loginOutPut.userId));
                edit.putString("phone", phoneNumber);
                // commit writes synchronously, so user_id and phone are saved before
                // IntegralExchange is started just below.
                edit.commit();
                Intent in = new Intent(context, IntegralExchange.class);
                in.putExtra("stationID", stationId);
                startActivity(in);
            } else if (loginOutPut != null && loginOutPut.reasonOutputI != null) {
                Toast.makeText(context, loginOutPut.reasonOutputI.reason, Toast.LENGTH_LONG).show();
            }
        }
    }

    class getUserNearOrderInfo extends AsyncTask<String, Void, Void> {
        /**
         * Left null when the query is skipped or returns null, which selects the timeout toast in
         * onPostExecute.
         */
        private QueryOrderPayInfoMoreOut queryOrderPayInfoMoreOut;
        private Dialog createLoadingDialog;

        @Override
        protected void onPreExecute() {
            // Created on the UI thread before the background work starts, and dismissed first
            // thing in onPostExecute.
            createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在查询订单信息", true, null);
            createLoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // The string param passed in by error() is never null, so the query always runs.
            if (params[0] != null) {
                IceForE ice = new IceForE();
                queryOrderPayInfoMoreOut = ice.queryOrderPayInfoMore(params[0] + "");

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            createLoadingDialog.dismiss();
            // There are three outcomes: rst true opens the order list, rst false shows the server
            // reason, and a null result shows the timeout message.
            if (queryOrderPayInfoMoreOut != null && queryOrderPayInfoMoreOut.rOut.rst) {

                Intent i = new Intent(context, UserNearOrderInfo.class);
                Bundle bundle = new Bundle();
                // The list is cast to ArrayList because putParcelableArrayList takes one; it
                // reaches UserNearOrderInfo under the key queryOrderPayInfoList.
                ArrayList queryOrderPayInfoList1 =
                        (ArrayList) queryOrderPayInfoMoreOut.QueryOrderPayInfoList;
                bundle.putParcelableArrayList("queryOrderPayInfoList", queryOrderPayInfoList1);
                i.putExtras(bundle);
                startActivity(i);
            } else if (queryOrderPayInfoMoreOut != null && !queryOrderPayInfoMoreOut.rOut.rst) {
                //存在错误
                Toast.makeText(context, queryOrderPayInfoMoreOut.rOut.reason, Toast.LENGTH_LONG).show();
            } else {
                // Any call that returned no result at all ends up here.
                Toast.makeText(context, "连接超时，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }
}
