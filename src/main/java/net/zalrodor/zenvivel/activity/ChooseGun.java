/*
 * Lets the user type a pump number at a filling station, checks it against that station's pump
 * list, and then sends the user on to coupon selection or order creation. onResume loads the
 * station data from the app-wide DataBox and builds a map from pump code to pump. On every edit
 * the text watcher looks up the typed code and sets selectGun, which submit then reads. submit
 * stores the chosen pump back in the DataBox and checks it against an already chosen coupon or the
 * station's coupons before opening GroupCouponChoose or MakeOrder. Result code 66 from a launched
 * screen is passed back to the caller and closes this screen.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.OilGunAndOil1112;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.utils.Tools;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.Navigation;

/**
 * 输入油枪页面，输入油枪后即跳转到支付页面；
 */
public class ChooseGun extends Activity {
    //选择的油枪
    private OilGunAndOil1112 selectGun;
    //输入的油枪
    private EditText gunEdit;
    //油枪描述信息
    private TextView desc;
    //油枪数组
    private OilGunAndOil1112[] guns;
    //单位
    private TextView unit;
    //关于油枪的信息
    private GetOilGunGrouponAndPackOutPut oilgunInfo;
    /**
     * The background turns blue or gray to show whether the typed code matched a pump. The button
     * is never disabled, so submit must check selectGun itself.
     */
    private Button submitBtn;
    //数据盒子
    private DataBox dataBox;
    //地点信息
    private TextView location_info;
    /**
     * The extras are kept here so that locationDialog can read the prompt text and station name
     * after onCreate has finished.
     */
    Bundle bundle;
    Context context;
    LinearLayout carTypeLayout;
    /**
     * The key is the pump code parsed as an integer, so the inputs "05" and "5" both find key 5.
     * onResume builds a new map each time it runs.
     */
    private Map<Integer, OilGunAndOil1112> gunsMap;
    private EjyApp application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choosegun);
        application = (EjyApp) getApplication();
        application.addWatch(this);
        context=this;
        gunEdit = (EditText) findViewById(R.id.gunEdit);
        desc = (TextView) findViewById(R.id.Desc);
        unit = (TextView) findViewById(R.id.unit);
        location_info = (TextView) findViewById(R.id.location_info);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        carTypeLayout = (LinearLayout) findViewById(R.id.carTypeLayout);
        ImageView closeCartypeInfo = (ImageView) findViewById(R.id.closeCartypeInfo);
        TextView cartypeInfo = (TextView) findViewById(R.id.cartypeInfo);
        closeCartypeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout slides from its own position to one full height above it, over 1500
                // ms.
                TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1f);
                mHiddenAction.setDuration(1500l);
                carTypeLayout.startAnimation(mHiddenAction);
                mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        carTypeLayout.clearAnimation();
                        // GONE is set only when the animation ends, so the banner stays on screen
                        // while it slides up.
                        carTypeLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
        //传递过来参数默认值
        boolean isNeedPrompt = false;
        // Without extras, isNeedPrompt stays false and no location dialog is shown.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            isNeedPrompt = bundle.getBoolean("isNeedPrompt");
        }
        Config config = new Config(context);
        int selectCartype = config.getInt("select_type");
        int carType = config.getInt("cartype");
        // The banner appears only when the chosen car type differs from the user's own and is
        // neither 0 nor 1. For example, select_type 3 with cartype 2 shows it, but select_type 1
        // never does.
        if (selectCartype != carType && 0 != selectCartype && 1 != selectCartype) {
             String selectCarTypeName= Tools.getMyCarName(selectCartype);
            String myCartypeName=Tools.getMyCarName(carType);
            cartypeInfo.setText("您目前是"+myCartypeName+"用户,无法享受"+selectCarTypeName+"专属优惠");
            // This is the reverse of the hide animation: the layout slides from one height above
            // down to its place, and it is made VISIBLE when the slide ends.
            TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            mShowAction.setDuration(1500l);
            carTypeLayout.startAnimation(mShowAction);
            mShowAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    carTypeLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            carTypeLayout.setVisibility(View.GONE);
        }

        //定位成功或失败弹出信息判断
        if (isNeedPrompt) {
            locationDialog();
        }
        gunEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input restores left alignment at size 24. The unit label is not hidden
                // again here once it has been shown.
                if (s.toString().length() == 0) {
                    gunEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    gunEdit.setTextSize(24);
                } else {
                    unit.setVisibility(View.VISIBLE);
                    gunEdit.setTextSize(30);
                    gunEdit.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is cleared on every edit, so an earlier match never outlives a
                // change. updateDesc sets it again only for a code that exists in gunsMap.
                selectGun = null;
                //如果加油枪不为空,更新油的描述信息
                if (s.toString().length() > 0) {
                    updateDesc();
                } else {
                    desc.setVisibility(View.GONE);
                    // With empty input the button goes back to blue even though selectGun is null.
                    // Pressing it then shows the "enter a correct pump" toast.
                    submitBtn.setBackgroundResource(R.drawable.button_submit_blue);
                }
            }
        });
        gunEdit.requestFocus();
    }

    /**
     * Shows the prompt text and station name from the extras. The confirm view only dismisses the
     * dialog, while the other view closes this whole screen.
     */
    public void locationDialog() {
        String promptContent = "";
        String stationName = "";
        if (bundle != null) {
            promptContent = bundle.getString("promptContent");
            stationName = bundle.getString("stationName");
        }
        //创建自定义view
        View gunDialogView = LayoutInflater.from(this).inflate(R.layout.choose_gun_dialog, null);
        TextView positionInfo = (TextView) gunDialogView.findViewById(R.id.positionInfo);
        TextView positionStationName = (TextView) gunDialogView.findViewById(R.id.positionStationName);
        TextView certain = (TextView) gunDialogView.findViewById(R.id.certain);
        final IuDialog iuDialog = new IuDialog(this);
        certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iuDialog.dismiss();
            }
        });
        TextView uncertain = (TextView) gunDialogView.findViewById(R.id.uncertain);
        uncertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        positionInfo.setText(promptContent);
        positionStationName.setText(stationName);
        iuDialog.setCustomView(gunDialogView).show();
    }

    //更新油的描述信息
    private void updateDesc() {
        String gunCode = gunEdit.getText().toString().trim();
        if (TextUtils.isEmpty(gunCode)) {
            return;
        }
        // Integer.valueOf throws NumberFormatException on text that is not an integer, including a
        // number beyond the int range such as "9999999999". Until onResume has station data the
        // map is empty, so every code gets the error text.
        selectGun = gunsMap.get(Integer.valueOf(gunCode));
        if (selectGun != null) {
            desc.setText(selectGun.oilName);
            submitBtn.setBackgroundResource(R.drawable.button_submit_blue);
        } else {
            desc.setText("油枪号错误！");
            // A gray button marks a code that doesn't exist, but submit still runs and shows its
            // toast because selectGun is null.
            submitBtn.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_button_gray);
        }
        desc.setVisibility(View.VISIBLE);
    }

    //结果码为66时同样返回66并关闭本页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Any result other than 66,
        // including other results from MakeOrder (request 99), leaves this screen open.
        switch (resultCode) {
            case 66:
                this.setResult(66);
                finish();
                break;
        }
    }

    //确定按钮
    public void submit(View v) {
        //如果是选择的正确的油枪
        if (selectGun != null) {
            //如果是选择的正确的油枪
            if (selectGun != null && selectGun.activityI != null && selectGun.activityI.type == 0) {
                //活动类型为0时清空活动
                selectGun.activityI = null;
            }
            //把加油枪信息存入BOX中
            dataBox.setSelectGun(selectGun);
            // This local variable hides the field of the same name. Both refer to the same
            // application object.
            EjyApp application = (EjyApp) getApplication();

            //如果已选择加油券
            if (application.selectCoupon != null) {

                // The coupon's oilId is turned into a string by adding "" so it can be compared
                // with the pump's oilId. On a mismatch a toast is shown and the user stays on this
                // screen.
                if (!(application.selectCoupon.oilId + "").equals(selectGun.oilId)) {
                    Toast.makeText(context, "请选择加油券油品所对应油枪!", Toast.LENGTH_LONG).show();
                } else {
                    //获取当前加油站下的优惠券
                    MyGrouponAndPackInfo[] infos = oilgunInfo.grouponInfoListI.toArray(new MyGrouponAndPackInfo[oilgunInfo.grouponInfoListI.size()]);
                    // The whole coupon list of the station is sent as an array under
                    // "groupcouponseq", not only the coupon already chosen.
                    Intent intent = new Intent(context, GroupCouponChoose.class);
                    intent.putExtra("groupcouponseq", infos);
                    startActivity(intent);
                }
            } else {
                // The loop stops at the first coupon whose oil matches the pump's oil. The break
                // makes sure at most one reminder dialog is shown.
                if (oilgunInfo.grouponInfoListI != null && oilgunInfo.grouponInfoListI.size() > 0) {
                    boolean find = false;
                    //当前加油站所有优惠卷
                    for (int i = 0; i < oilgunInfo.grouponInfoListI.size(); i++) {
                        //取出优惠券信息
                        MyGrouponAndPackInfo myGrouponInfo = oilgunInfo.grouponInfoListI.get(i);
                        //如果优惠券的油品ID与选择的油枪油品一致
                        if (("" + myGrouponInfo.oilId).equals(selectGun.oilId)) {
                            find = true;
                            //提示是否使用、实例化弹出框对象
                            new IuDialog(context).setTitle("提醒").setText("小易提醒您还有加油券未使用")
                                    .setYesClickListener("立即使用", new IuDialog.OnButtonClickLister() {
                                        @Override
                                        public void onClick(View v) {
                                            //获取当前加油站下的优惠券
                                            MyGrouponAndPackInfo[] infos = oilgunInfo.grouponInfoListI.toArray(new MyGrouponAndPackInfo[oilgunInfo.grouponInfoListI.size()]);
                                            Intent intent = new Intent(context, GroupCouponChoose.class);
                                            intent.putExtra("groupcouponseq", infos);
                                            startActivity(intent);
                                        }
                                    }).setNoClickListener("不使用", new IuDialog.OnButtonClickLister() {
                                @Override
                                public void onClick(View v) {
                                    // selectGun is read when the button is clicked, not when the
                                    // dialog was built. Storing it again here keeps the DataBox in
                                    // step with the field.
                                    dataBox.setSelectGun(selectGun);
                                    //不使用优惠券直接跳到提交页面
                                    Intent intent = new Intent(context, MakeOrder.class);
                                    startActivityForResult(intent, 99);
                                }
                            }).show();
                            break;
                        }
                    }
                    // No coupon fits this oil, so the order screen opens directly. Request code 99
                    // lets onActivityResult pick up its 66 result.
                    if (!find) {
                        //如果没有优惠券直接跳到提交页面
                        Intent intent = new Intent(context, MakeOrder.class);
                        startActivityForResult(intent, 99);
                    }
                    // The return stops the unconditional launch below from opening MakeOrder a
                    // second time.
                    return;
                }
                // This is reached when the station's coupon list is null or empty.
                Intent intent = new Intent(context, MakeOrder.class);
                startActivityForResult(intent, 99);
            }
        } else {
            //否则提示正确的油枪
            Toast.makeText(context, "请输入正确的油枪！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EjyApp application = (EjyApp) getApplication();
        dataBox = application.getDataBox();
        // The station data is read again on every resume, so changes made by other screens show up
        // when the user comes back.
        oilgunInfo = dataBox.getOilgunInfo();
        //油枪号与油枪
        gunsMap = new HashMap<>();
        if (oilgunInfo == null) {
            return;
        }
        guns = oilgunInfo.oilGunAndOils;
        if (oilgunInfo != null) {
            String locationText = oilgunInfo.fillingStationName;
            location_info.setText(locationText);
        }
        if (oilgunInfo.isVip) {
            Navigation navigation = (Navigation) findViewById(R.id.navigation);
            // The station name with a VIP suffix is shown in the navigation bar, but only when the
            // station is flagged as VIP.
            navigation.setVip("(" + oilgunInfo.fillingStationName + "VIP)");
        }
        for (int i = 0; i < guns.length; i++) {
            // If two pumps share a code, the one later in the array replaces the earlier one in
            // the map.
            gunsMap.put(Integer.valueOf(guns[i].oilgunCode), guns[i]);
        }
    }
}
