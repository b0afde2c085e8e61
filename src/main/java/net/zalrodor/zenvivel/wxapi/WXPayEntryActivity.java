/*
 * Receives WeChat Pay results and passes each outcome on as analytics events, EventBus posts,
 * toasts, status reports or a follow-up screen. onCreate fetches the shared AppContext and its
 * DataBox, then hands the intent to the IWXAPI, which calls back onResp; onNewIntent does the same
 * for a reused instance. onResp reads the pending order's sign from the DataBox, logs the response
 * and, for pay responses, branches on errCode and then, on success, on the pay type held by
 * AppContext. Pay and non-pay responses alike end by removing the saved "create_order_info"
 * preference and calling finish().
 */
package net.zalrodor.zenvivel.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.SampleApplicationLike;
import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.activity.EvaluateActivity;
import net.zalrodor.zenvivel.ktactivity.KEvaluateActivity;
import net.zalrodor.zenvivel.model.CreateOrderBean;
import net.zalrodor.zenvivel.model.WebPayEvent;
import net.zalrodor.zenvivel.myview.OptionItem;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.utils.AppUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    /**
     * Analytics event id recorded for any error code other than 0 and -1 to -5.
     */
    private static final String BAN_ERROR_KEY = "wxPayError_BAN";

    private IWXAPI api;
    private Context context;
    /**
     * Shared app state that supplies the pay type, the pay source, the DataBox and the
     * onPaySuccess hook.
     */
    private AppContext payManager;
    /**
     * Rebuilt on each onResp so the log holds only the current response's fields.
     */
    private StringBuffer logBuffer;
    private String orderInfo;
    /**
     * Only overwritten when the DataBox holds an order, so it stays null until an order is found
     * and otherwise keeps the last value this instance saw.
     */
    private String orderSign;
    private DataBox dataBox;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("微信支付回调  进入了微信支付入口");
        context = this;
        // Both must be set before handleIntent dispatches to onResp, which dereferences payManager
        // and dataBox.
        payManager = AppContext.getInstance();
        dataBox = payManager.getDataBox();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Logger.d("微信支付回调  进入了onNewIntent");
        // Keeps getIntent() matching the pay result now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from the WeChat side are only logged.
        Logger.d("微信支付回调  进入了onReq1");


    }

    @Override
    public void onResp(BaseResp baseResp) {

        orderInfo = (String) SpUtils.get(this, "create_order_info", "");
        //取出当前订单记录
        CreateOrderBean.DataBean currentOrderInfo = dataBox.getCreateOrderData();
        if (currentOrderInfo != null) {
            orderSign = currentOrderInfo.getOrderSign();
        }
        logBuffer = new StringBuffer();
        Logger.d("微信支付回调 进入了onReq2");
        Logger.d("微信支付回调 onReq2-5");
        Logger.d(baseResp.errStr + "支付失败错误码:" + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {    //支付回调
            try {
                logBuffer.append(baseResp.errCode + "_");
                logBuffer.append(baseResp.errStr + "_");
                logBuffer.append(baseResp.openId + "_");
                logBuffer.append(baseResp.transaction);
                Logger.d("微信支付回调  COMMAND_PAY_BY_WX" + logBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any non-zero code, cancel included, first posts WebPayEvent "FAIL" and OptionItem
            // "wx_pay_fail"; the switch below then adds analytics and, where it applies, a toast
            // or report.
            if (baseResp.errCode != 0) {
                EventBus.getDefault().post(new WebPayEvent("FAIL"));
                EventBus.getDefault().post(new OptionItem("wx_pay_fail"));
            }
            switch (baseResp.errCode) {
                case 0:
                    Logger.d("微信支付回调  onReq2-6");
                    MobclickAgent.onEvent(this, "event5_paySuccess");
                    MobclickAgent.onEvent(context, "wx_payment_success");
                    // The pay type decides who hears of success: 1 goes to the evaluation screen,
                    // 3 posts WebPayEvent "SUCCESS", 39185/39187/39189 post OptionItem
                    // "AUTH_WX_PAY_1"/"_3"/"_5", and any other value reports only when the pay
                    // source is -999. The cases that don't call finish() here are still closed
                    // after the switch.
                    switch (payManager.getPayType()) {
                        case 1:
                            Logger.d("微信支付回调 onReq2-7");
                            MobclickAgent.onEvent(context, "PaySuccess");
                            String phoneModel = AppUtils.getPhoneModel();
                            Logger.d("微信支付回调 手机系统型号:" + phoneModel);
                            // On this one phone model the evaluation screen is not opened: success
                            // goes through onPaySuccess, the order sign and a "show_evaluate" flag
                            // are saved to preferences, and WebPayEvent "SUCCESS" is posted.
                            if (TextUtils.equals("OPPO A83", phoneModel)) {
                                payManager.onPaySuccess();
                                SpUtils.put(this, "pay_order_id", orderSign);
                                SpUtils.put(this, "show_evaluate", true);
                                EventBus.getDefault().post(new WebPayEvent("SUCCESS"));
                                finish();
                            } else {
                                Intent intent;
                                // Same "newHome" switch used elsewhere: 1, or unset, opens
                                // KEvaluateActivity, and any other value opens EvaluateActivity.
                                // Both get the order sign and the saved "stationId", which is 0 if
                                // unset.
                                int appVersion = (int) SpUtils.get(AppContext.getContext(), "newHome", 1);
                                if (appVersion == 1) {
                                    intent = new Intent(this, KEvaluateActivity.class);
                                } else {
                                    intent = new Intent(this, EvaluateActivity.class);
                                }
                                intent.putExtra("from","WXPayEntryActivity");
                                int statonId = (int) SpUtils.get(this.context,"stationId",0);
                                intent.putExtra("orderId",orderSign);
                                intent.putExtra("stationId",statonId);
                                startActivity(intent);
                                Logger.d("微信支付回调 微信支付完成成功");
                            }
                            break;
                        case 3:
                            EventBus.getDefault().post(new WebPayEvent("SUCCESS"));
                            finish();
                            break;
                        case 39185:  //联盟站单独处理
                            Logger.d("微信支付回调 联盟认证支付成");
                            EventBus.getDefault().post(new OptionItem("AUTH_WX_PAY_1"));
                            break;
                        case 39187:
                            Logger.d("微信支付回调 货车支付成");
                            EventBus.getDefault().post(new OptionItem("AUTH_WX_PAY_3"));
                            break;
                        case 39189:
                            Logger.d("微信支付回调 网约车认证支付成");
                            EventBus.getDefault().post(new OptionItem("AUTH_WX_PAY_5"));
                            break;
                        default:
                            if (payManager.getPaySource() == -999) {
                                // With source -999 this sends "n_pay_status" with status "0" and
                                // shows no toast.
                                reportPayStatus(0, -999, "");
                            }
                            break;
                    }
                    Logger.d("微信支付回调 onReq2-8");
                    break;
                // -1 only records analytics; unlike -2 to -6 it neither shows a toast nor sends a
                // report.
                case -1:
                    Logger.d("微信支付回调 支付失败-1");
                    MobclickAgent.onEvent(this.context, "wxPayError_COMM");
                    break;
                case -2:
                    Logger.d("微信支付回调 支付失败-取消支付-2");
                    MobclickAgent.onEvent(this.context, "wxPayError_CANCEL");
                    // Passing the real pay source means a toast is shown unless the source is
                    // -999, in which case the status is reported instead; for example source 5
                    // shows the cancel message, while source -999 sends status "-2".
                    reportPayStatus(-2, payManager.getPaySource(), "您取消了支付");
                    break;
                case -3:
                    Logger.d("微信支付回调 支付失败-3");
                    MobclickAgent.onEvent(this.context, "wxPayError_FAILED");
                    reportPayStatus(-3, payManager.getPaySource(), "支付失败");
                    break;
                case -4:
                    Logger.d("微信支付回调 支付失败-4");
                    MobclickAgent.onEvent(this.context, "wxPayError_DENIED");
                    reportPayStatus(-4, payManager.getPaySource(), "支付失败");
                    break;
                case -5:
                    Logger.d("微信支付回调 支付失败-5");
                    MobclickAgent.onEvent(this.context, "wxPayError_UNSUPPORT");
                    HashMap<String, Integer> params = new HashMap<>();
                    reportPayStatus(-5, payManager.getPaySource(), "支付失败");
                    break;
                // Codes not listed above are reported as status -6 under BAN_ERROR_KEY.
                default:
                    Logger.d("微信支付回调 支付失败-6");
                    MobclickAgent.onEvent(this.context, BAN_ERROR_KEY);
                    HashMap<String, Integer> params1 = new HashMap<>();
                    reportPayStatus(-6, payManager.getPaySource(), "支付失败");
                    break;
            }
            Logger.d("微信支付回调 清除保存的订单信息");
            // Runs for every pay outcome, success or failure, so the saved order info never
            // outlives one result.
            SpUtils.remove(this, "create_order_info");
            finish();
        } else {
            Logger.d("微信支付回调 NO_COMMAND_PAY_BY_WX");
            SpUtils.remove(this, "create_order_info");
            finish();
        }
    }

    /**
     * The second argument is the pay source, not a message. Any source other than -999 shows
     * errMsg as a long toast and reports nothing; -999 sends "n_pay_status" with platform 0 and
     * the status as a string, so both inner branches build the same map, with status 0 becoming
     * "0".
     */
    public void reportPayStatus(int status, int msg, String errMsg) {

        Map params = new HashMap<>();
        if (msg != -999) {
            Toast relToast = Toast.makeText(WXPayEntryActivity.this, errMsg, Toast.LENGTH_LONG);
            relToast.show();
            VdsAgent.showToast(relToast);
        } else {
            if (status == 0) {
                params.put("platform", 0);
                params.put("status", "0");
                SampleApplicationLike.getInstance().reportEvent("n_pay_status", params);
            } else {
                params.put("platform", 0);
                params.put("status", "" + status);
                SampleApplicationLike.getInstance().reportEvent("n_pay_status", params);
            }
        }
    }
}
