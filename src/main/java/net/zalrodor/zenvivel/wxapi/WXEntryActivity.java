/*
 * Receives WeChat SDK callbacks for login, account binding, sharing and mini-program launches, and
 * turns each result into an app-side signal before closing itself. onCreate and onNewIntent both
 * hand the current intent to the IWXAPI, which calls back onResp. onResp branches first on the
 * error code and then, on success, on the transaction string the outgoing request was tagged with.
 * Results leave the activity as EventBus posts (OptionItem, WebPayEvent, LaunchWxAppCallBack), as
 * broadcasts carrying the auth code via WxBroadcastSender, or as a new activity start, and every
 * branch of onResp ends in finish(), either directly or through a helper.
 */
package net.zalrodor.zenvivel.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.FloatWebView;
import net.zalrodor.zenvivel.bean.LaunchWxAppCallBack;
import net.zalrodor.zenvivel.model.WebPayEvent;
import net.zalrodor.zenvivel.myview.OptionItem;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.utils.WxBroadcastSender;
import net.zalrodor.zenvivel.web.KFloatWebView;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which Android only calls on an instance that
     * has already been created.
     */
    private IWXAPI api;
    /**
     * Set to this activity on each entry; the broadcast helpers and openHome read it instead of
     * using this.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Parses the launching intent and, when it carries a WeChat message, calls back onReq or
        // onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        context = this;
        // Replacing the stored intent keeps getIntent() matching the callback now being handled
        // when a running instance is reused.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests started from the WeChat side are ignored; only responses to requests this app sent
     * are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(resp.toString());
        Logger.d(resp.errCode + "");
        Logger.d(resp.transaction);
        Logger.d(resp.getType() + "");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 19 responses are the ones handleMiniProgramResp casts to
                // WXLaunchMiniProgram.Resp, so they return here, before the transaction switch
                // that would otherwise route them by tag.
                if (resp.getType() == 19) {
                    handleMiniProgramResp(resp);
                    return;
                }

                //分享后删除文件
                String deleFileName = System.currentTimeMillis() + ".jpg";
                deleFileName = "/storage/emulated/0/" + deleFileName;
                File file = new File(deleFileName);
                if (file.exists()) {
                    file.delete();
                }
                // The transaction is the tag set on the outgoing request and decides who is
                // notified; for example a request tagged "share_circle" posts three events:
                // WebPayEvent "SUCCESS", OptionItem "shareImageResult", and OptionItem
                // "share_circle" with errCode 0.
                switch (resp.transaction) {
                    case "login_by_wechat":
                        handleLoginResp(resp);
                        break;
                    case "share_advertise1":
                    case "share_circle1":
                    case "web_page1":
                    case "share_circle2":
                        EventBus.getDefault().post(new OptionItem("SUCCESS"));
                        finish();
                        break;
                    case "share_after_pay":
                        openHome();
                        break;
                    case "bind_weixin":
                        handleBindResp(resp);
                        break;
                    case "web_page2":
                    case "share_circle":
                        EventBus.getDefault().post(new WebPayEvent("SUCCESS"));
                        EventBus.getDefault().post(new OptionItem("shareImageResult"));
                        EventBus.getDefault().post(new OptionItem("share_circle", resp.errCode));
                        finish();
                        break;
                    case "flutterShare":
                        EventBus.getDefault().post(new OptionItem("shareImageResult"));
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }

                break;
            // Cancel, denial and any other error code show a long toast from the matching string
            // resource and close regardless of the transaction tag, so no EventBus post or
            // broadcast is made on these paths.
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                Toast toast = Toast.makeText(this, R.string.errcode_cancel, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                Toast toast = Toast.makeText(this, R.string.errcode_deny, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
                break;
            }
            default: {
                Toast toast = Toast.makeText(this, R.string.errcode_unknown, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
                break;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // MobclickAgent pause and resume are called as a pair so analytics sees this activity's
        // time on screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void handleLoginResp(BaseResp resp) {
        // Only a SendAuth.Resp carries an auth code; any other response type skips the broadcast
        // but still closes the activity.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            WxBroadcastSender.sendWxLoginBroadcast(context, (sendAuthResp).code);
        }
        finish();
    }

    private void handleMiniProgramResp(BaseResp resp) {
        // The cast relies on onResp having checked the type is 19 before calling this.
        String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
        EventBus.getDefault().post(new LaunchWxAppCallBack(extMsg));
        finish();
    }

    private void handleBindResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            WxBroadcastSender.sendBindWxBroadcast(context, (sendAuthResp).code);
        }
        finish();
    }

    private void openHome() {
        Intent i;
        // The "newHome" preference, which defaults to 1 when unset, opens KFloatWebView; any other
        // stored value opens FloatWebView.
        if ((int) SpUtils.get(this.context, "newHome", 1) == 1) {
            i = new Intent(this, KFloatWebView.class);
        } else {
            i = new Intent(this, FloatWebView.class);
        }
        startActivity(i);
        finish();
    }

}
