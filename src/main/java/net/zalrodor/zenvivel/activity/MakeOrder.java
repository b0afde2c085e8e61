package net.zalrodor.zenvivel.activity;

import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.OilGunAndOil1112;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DataBox;

/**
 * 输入金额页面：选好油枪后输入加油金额，算出升数，写入数据盒子后跳转到支付页面（ChoosePayWay）。
 * 返回码 66 表示订单流程结束，会继续向上传递。
 */
public class MakeOrder extends Activity {
    //选择的油枪
    private OilGunAndOil1112 selectGun;
    //关于油枪的信息
    private GetOilGunGrouponAndPackOutPut oilgunInfo;
    //数据盒子
    private DataBox dataBox;
    //输入的金额
    private EditText moneyEdit;
    //按金额算出的升数
    private TextView oilMassText;
    private EjyApp application;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_order);
        application = (EjyApp) getApplication();
        application.addWatch(this);
        context = this;
        dataBox = application.getDataBox();
        selectGun = dataBox.getSelectGun();
        oilgunInfo = dataBox.getOilgunInfo();

        TextView stationName = (TextView) findViewById(R.id.stationName);
        TextView gunInfo = (TextView) findViewById(R.id.gunInfo);
        TextView unitPrice = (TextView) findViewById(R.id.unitPrice);
        moneyEdit = (EditText) findViewById(R.id.moneyEdit);
        oilMassText = (TextView) findViewById(R.id.oilMass);

        stationName.setText(oilgunInfo.fillingStationName);
        gunInfo.setText(selectGun.oilgunCode + "号枪  " + selectGun.oilName);
        unitPrice.setText(selectGun.price + " 元/升");
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String oilMass = getOilMass(s.toString().trim());
                oilMassText.setText(oilMass == null ? "" : "约 " + oilMass + " 升");
            }
        });
    }

    /**
     * 金额除以油枪单价，保留两位小数（支付页取小数点前的整数部分算积分）；金额或单价不是正数时返回 null。
     */
    private String getOilMass(String money) {
        try {
            double sum = Double.valueOf(money);
            double price = Double.valueOf(selectGun.price);
            if (sum <= 0 || price <= 0) {
                return null;
            }
            return String.format(Locale.US, "%.2f", sum / price);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    //确定按钮
    public void submit(View v) {
        String money = moneyEdit.getText().toString().trim();
        String oilMass = getOilMass(money);
        if (TextUtils.isEmpty(oilMass)) {
            Toast.makeText(context, "请输入正确的金额！", Toast.LENGTH_SHORT).show();
            return;
        }
        dataBox.setData_money(money);
        dataBox.setData_moneyWay(null);
        dataBox.setOriginalCost(money);
        dataBox.setUnitPrice(selectGun.price);
        dataBox.setOilMass(oilMass);
        Intent intent = new Intent(context, ChoosePayWay.class);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 from the pay screen ends the order flow: pass it up so ChooseGun closes as well.
        switch (resultCode) {
            case 66:
                this.setResult(66);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.removeWatch(this);
    }

    public void back(View v) {
        finish();
    }
}
