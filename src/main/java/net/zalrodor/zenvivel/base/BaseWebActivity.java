/*
 * Hosts a WebView and lets page JavaScript reach native features through the inner
 * H5JavaInterface: QR scanning, location, WeChat and QQ sharing, WeChat pay, account checks,
 * account cancellation and navigation. Results go back to the page by loading "javascript:" URLs
 * built from callback names the page supplied earlier, kept in shared fields such as callBack,
 * failback, scanCallBackName and locationCallBackName. onCreate registers with EventBus so that
 * pay, share and mini-program events arriving in the onEventMainThread overloads can run those
 * callbacks, and onDestroy unregisters. Permission prompts are matched back to their action by
 * request code in onRequestPermissionsResult.
 */
package net.zalrodor.zenvivel.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.ApiRequest;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.QualifyCenterActivity;
import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity;
import net.zalrodor.zenvivel.bean.LaunchWxAppCallBack;
import net.zalrodor.zenvivel.ktactivity.KLoginActivity;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.ktactivity.LogoutAccountDialogFragment;
import net.zalrodor.zenvivel.ktactivity.UrlActivity;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.model.AccountInfoBean;
import net.zalrodor.zenvivel.model.ClickBean;
import net.zalrodor.zenvivel.model.LogoutBean;
import net.zalrodor.zenvivel.model.NewShareBean;
import net.zalrodor.zenvivel.model.OpenWxAppBean;
import net.zalrodor.zenvivel.model.ShareToWxBean;
import net.zalrodor.zenvivel.model.SmsBean;
import net.zalrodor.zenvivel.model.WebPayEvent;
import net.zalrodor.zenvivel.model.WxPayBean;
import net.zalrodor.zenvivel.model.WxPayReqOutputI;
import net.zalrodor.zenvivel.myview.ShareDialog2;
import net.zalrodor.zenvivel.myview.ShareMenuDialog;
import net.zalrodor.zenvivel.myview.ShareResultEvent;
import net.zalrodor.zenvivel.registertype.RegisterTypeTask;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.CrashReporter;
import net.zalrodor.zenvivel.utils.ImageUtils;
import net.zalrodor.zenvivel.utils.LoginNavigator;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SchemeRouter;
import net.zalrodor.zenvivel.utils.ShareHelper;
import net.zalrodor.zenvivel.utils.ShareUtils;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseWebActivity extends AppCompatActivity {
    /**
     * Script run on success of a pay, share or photo save; many bridge methods overwrite it, so
     * the most recent request wins. It may hold a "##" placeholder that is replaced by a number
     * before it runs.
     */
    public String callBack;
    /**
     * Created in onCreate and passed to QQ sharing, so a completed QQ share runs callBack.
     */
    public MyIUListener myIUListener;
    /**
     * Name of the page function that receives the location JSON built in getMyCurrentLocation.
     */
    public String locationCallBackName;

    /**
     * Not assigned in this class; every callback path calls loadUrl on it, so a subclass has to
     * set it before any bridge method or event can answer the page.
     */
    public WebView webView;

    /**
     * Name of the page function that receives scan results in onActivityResult.
     */
    public String scanCallBackName;

    /**
     * Set from the optional "afterShareToastText" key by shareToWechat; null when the page omits
     * it.
     */
    public String mToastTextAfterShare;
    /**
     * Set from the "shareSuccessUrl" key by shareToWechat; starts as an empty string.
     */
    public String urlAfterShare ="";

    /**
     * Last "type" value received by jsCallToNativePages, passed on to SchemeRouter.
     */
    private String Type;

    /**
     * Last "url" value received by jsCallToNativePages; it serves as a station id when an oil id
     * is also present.
     */
    private String url;

    /**
     * Menu dialog opened by jsCallShowShareMenu; kept so a duplicate is not opened and so a share
     * result event can dismiss it.
     */
    private ShareMenuDialog shareDialog;

    /**
     * Script run when a WebPayEvent message starts with "FAIL"; set only by jsCallToWXPay.
     */
    private String failback;

    /**
     * URL held while storage permission is requested under code 299, downloaded once the grant
     * arrives.
     */
    private String pendingPhotoUrl;


    private static final String TAG = BaseWebActivity.class.getSimpleName();

    /**
     * Edge length in pixels of the square thumbnail attached to a WeChat share.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Request code whose permission result starts RegisterTypeTask, with a granted or denied flag.
     */
    private static final int requestCode = 48;
    /**
     * Location permissions, requested by getLocationData under code 4352.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Storage permissions needed before a photo download, requested under code 299.
     */
    private static final String[] permissions2 = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Hook for jsCallToOpenJd; it does nothing here, so the page call has no effect unless a
     * subclass overrides it.
     */
    protected void openJD(String json) {
    }

    /**
     * Hook for jsCallOpenCbb; empty by default.
     */
    public void openCbb() {
    }

    /**
     * Runs callBack after a payment. If it holds "##", the pay method is written in first, e.g.
     * "paid(##)" with payMethod 2 becomes "javascript:paid(2)". The result is stored back into
     * callBack, so a later call finds no "##" and reruns "paid(2)".
     */
    public void doCallBack(int payMethod) {
        if (callBack != null) {
            if (!TextUtils.isEmpty(callBack)) {
                if (callBack.contains("##")) {
                    String replacement = String.valueOf(payMethod);
                    callBack = callBack.replace("##", replacement);
                }
                String url = "javascript:" + callBack;
                webView.loadUrl(url);
                VdsAgent.loadUrl(webView, url);
            }
        }
    }


    /**
     * EventBus delivers this on the main thread. A message starting with "SUCCESS" runs callBack
     * and one starting with "FAIL" runs failback; any other message is ignored. Both scripts were
     * stored by jsCallToWXPay.
     */
    public void onEventMainThread(WebPayEvent event) {
        //支付成功
        if (event.getMsg().startsWith("SUCCESS")) {
            if (!TextUtils.isEmpty(callBack)) {
                String url = "javascript:" + callBack;
                webView.loadUrl(url);
                VdsAgent.loadUrl(webView, url);
            }
        }
        //支付失败
        if (event.getMsg().startsWith("FAIL")) {
            if (!TextUtils.isEmpty(failback)) {
                String url = "javascript:" + failback;
                webView.loadUrl(url);
                VdsAgent.loadUrl(webView, url);
            }
        }
    }

    /**
     * Closes the share menu first, whatever the result. A result starting with "SUCCESS" runs
     * callBack unchanged; a result equal to "share_circle" first replaces "##" with the event's
     * type, e.g. "done(##)" with type 1 becomes "done(1)". Other results leave the page untouched.
     */
    public void onEventMainThread(ShareResultEvent event) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (event.getResult().startsWith("SUCCESS") && !TextUtils.isEmpty(callBack)) {
            String url = "javascript:" + callBack;
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        } else if (event.getResult().equals("share_circle") && !TextUtils.isEmpty(callBack)) {
            int shareType = event.getType();
            if (callBack.contains("##")) {
                callBack = callBack.replace("##", String.valueOf(shareType));
            }
            String url = "javascript:" + callBack;
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }

    /**
     * Here the event carries the whole script, not the name of a stored callback; an empty script
     * is skipped.
     */
    public void onEventMainThread(LaunchWxAppCallBack event) {
        String script = event.getString();
        if (!TextUtils.isEmpty(script)) {
            String url = "javascript:" + script;
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }

    /**
     * Downloads right away when storage access is already granted. Otherwise the URL is parked in
     * pendingPhotoUrl and the prompt uses code 299, whose granted branch in
     * onRequestPermissionsResult resumes the download.
     */
    private void checkMyPermission(String url) {
        if (PermissionUtils.hasPermissions(this, permissions2)){
            ImageUtils.Companion.downloadFile(BaseWebActivity.this,url);
        }else {
            pendingPhotoUrl = url;
            ActivityCompat.requestPermissions(BaseWebActivity.this, permissions2, 299);
        }
    }

    /**
     * 实名认证、设置密码接口
     * @param type 实名认证1,设置密码2
     */
    private void getAccountInfo(int type) {
        // Fetches the account state, then branches on the response code and on the type argument;
        // every failure path only shows a toast.
        ApiClient.getInstance().requestWithCallback(this, "/oreo/rs/user/account/info/v1/", new ApiClient.StringCallback2() {
            @Override
            public void onError(Exception e) {
                Toast toast = Toast.makeText(BaseWebActivity.this, "获取认证信息失败请重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onException() {
                Toast toast = Toast.makeText(BaseWebActivity.this, "服务器异常,请稍后再试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String result) {
                // An empty body is treated like a network error rather than passed to Gson.
                if (TextUtils.isEmpty(result)) {
                    Toast toast = Toast.makeText(BaseWebActivity.this, "获取认证信息失败请重试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }

                AccountInfoBean accountInfoBean = new Gson().fromJson(result, AccountInfoBean.class);
                if (accountInfoBean == null) {
                    Toast toast = Toast.makeText(BaseWebActivity.this, "服务器异常,请稍后再试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                int code = accountInfoBean.getCode();
                AccountInfoBean.DataBean data = accountInfoBean.getData();
                // For type 1, a certified account only gets a toast and others go to
                // QualifyCenterActivity. For any other type, certification is required first: e.g.
                // hadCertification 1 and isHadPassword 0 opens SetPayPasswordActivity, while
                // hadCertification 0 opens QualifyCenterActivity instead.
                if (code == 200) {
                    int qualifyflag = data.getHadCertification();
                    if (type == 1) {
                        if (qualifyflag == 1) {
                            Toast toast = Toast.makeText(BaseWebActivity.this, "您已经实名认证过了", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);

                        } else {
                            Intent intent = new Intent(BaseWebActivity.this, QualifyCenterActivity.class);
                            intent.putExtra("qualify_state", 0);
                            intent.putExtra("from_setting", true);
                            startActivity(intent);
                        }
                    } else {
                        // The analytics event is recorded before the certification check, so it
                        // fires whichever screen follows.
                        MobclickAgent.onEvent(BaseWebActivity.this, "event10_clickSetPsw");
                        if (qualifyflag == 0) {
                            Intent intent = new Intent(BaseWebActivity.this, QualifyCenterActivity.class);
                            intent.putExtra("qualify_state", 0);
                            intent.putExtra("from_setting", true);
                            startActivity(intent);
                        } else {
                            int ispassword = data.getIsHadPassword();
                            if (ispassword == 0) {
                                Intent intent = new Intent(BaseWebActivity.this, SetPayPasswordActivity.class);
                                intent.putExtra("title_text", "设置密码");
                                startActivity(intent);
                            } else {
                                Toast toast = Toast.makeText(BaseWebActivity.this, "您已经设置过支付密码", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }

                    }

                } else if (code == 666){
                    // Code 666 means the session was taken over on another device. The dialog
                    // cannot be cancelled, so the only way out is confirming, which logs the user
                    // out.
                    final ConfirmDialog dialog = new ConfirmDialog(BaseWebActivity.this,true);
                    String msg = accountInfoBean.getMsg();
                    // Falls back to a fixed sentence when the server sends no message.
                    if (TextUtils.isEmpty(msg)) {
                        dialog.setMessage("您的账号已在其他设备登录，请重新登录");
                    } else {
                        dialog.setMessage(msg);
                    }

                    dialog.setCancelable(false);
                    dialog.setPositiveText("确定");
                    dialog.setOnPositiveBtnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                            loginOut(BaseWebActivity.this);
                        }
                    });
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }else{
                    // Any code other than 200 and 666 ends with a generic long toast.
                    Toast toast = Toast.makeText(BaseWebActivity.this, "服务器异常,请重试", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
    }

    /**
     * Resets the "invoiceTitle" preferences to defaults: the title from a string resource, an
     * empty tax number and selection -1. It then clears SpUtils storage and migrates user
     * preferences before opening the login screen.
     */
    private void loginOut(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("invoiceTitle", Context.MODE_PRIVATE).edit();
        editor.putString("invoiceTitle", context.getResources().getString(R.string.addInvoiceIfNeed));
        editor.putString("shui_hao", "");
        editor.putInt("selectPosition", -1);
        editor.apply();
        SpUtils.clear(context);
        new AppPreferences(context).migrateUserPreferences();
        Intent intent = new Intent(context, KLoginActivity.class);
        // Android only honours CLEAR_TASK together with NEW_TASK; together they wipe the back
        // stack, this activity included, so Back cannot return to a logged-out page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Hook for jsCallShowShareMenu when showMenuType is 1; empty here.
     */
    public void showBottomShareMenu(List<NewShareBean.MenuBean> menu) {

    }

    public class H5JavaInterface {

        private int type;

        public H5JavaInterface(int type) {
            this.type = type;
        }

        @JavascriptInterface
        public void scanQrcode(String scanCallBackName) {
            BaseWebActivity.this.scanCallBackName = scanCallBackName;
            toScanQrCode();
        }

        @JavascriptInterface
        public void getLocation(String locationCallBackName) {
            BaseWebActivity.this.locationCallBackName = locationCallBackName;
            getLocationData();
        }

        /**
         * Opens the cancellation dialog: type 1 when the page starts the flow and type 2 after the
         * server answers "500". The fragment calls back getCode to send an SMS and submit to
         * cancel the account.
         */
        private void gotoDialog(int type) {
            LogoutAccountDialogFragment fragment = new LogoutAccountDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragment.setCallback(new LogoutAccountDialogFragment.LogoutCallback() {
                @Override
                public void getCode(String phone) {
                    requestCode(phone);
                }

                @Override
                public void submit(String phone, String code) {
                    requestLogout(phone, code);
                }
            });
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            fragment.show(supportFragmentManager, "logout");
            VdsAgent.showDialogFragment(fragment,supportFragmentManager,"logout");
        }

        private void requestCode(String phone) {
            // Posts the phone number to the SMS endpoint with encryption and a timestamp added by
            // the builder.
            ApiRequest.post(BaseWebActivity.this)
                    .path("/oreo/rs/sms/send/v3/ad")
                    .withEncryption()
                    .addParam("phone", phone)
                    .withTimestamp()
                    .execute(SmsBean.class, new ApiRequest.Callback2<SmsBean>() {
                        @Override
                        public void onError(Exception e) {
                            Toast toast = Toast.makeText(BaseWebActivity.this, "获取验证码失败，稍后重试", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        @Override
                        public void onResponse(SmsBean smsBean) {
                            // Success is judged by the code inside data, not by any top-level
                            // field, and the failure toast shows the top-level message.
                            if (smsBean.getData().getCode() == 200) {
                                Toast toast = Toast.makeText(BaseWebActivity.this, "获取验证码成功", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else {
                                Toast toast = Toast.makeText(BaseWebActivity.this, smsBean.getMsg(), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }

                        @Override
                        public void onGetErrorCode(String msg, int code) {
                            // The message and code are joined without a separator, e.g. "busy" and
                            // 503 show "busy503".
                            Toast toast = Toast.makeText(BaseWebActivity.this, msg + code, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
        }

        private void requestLogout(String phone, String code) {
            //弹出一个dialog,直到数据返回
            Map<String, String> paramMap = new HashMap();
            paramMap.put("phone", phone);
            paramMap.put("verifyCode", code);
            final Dialog loadingDialog = ProgressDialogs.createLoadingDialog(BaseWebActivity.this, "正在查询油站油枪信息", true, null);
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);

            ApiClient.getInstance().requestTyped(BaseWebActivity.this, "/gateway/ejy-portal-service/app/user/cancellation/", paramMap,
                    LogoutBean.class, new ApiClient.TypedCallback<LogoutBean>() {
                        @Override
                        public void onError(Exception e) {
                            Logger.d("：onError" + e.toString());
                            loadingDialog.dismiss();
                            Toast toast = Toast.makeText(BaseWebActivity.this, e.toString(), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        @Override
                        public void onResponse(LogoutBean bean) {
                            loadingDialog.dismiss();
                            Logger.d("：onResponse" + bean.getData().getMessage());
                            // The code comes back as a string. "200" shows the message and clears
                            // login data, "500" reopens the dialog in mode 2, and anything else
                            // only shows the message.
                            String code = bean.getData().getCode();
                            String message = bean.getData().getMessage();
                            if ("200".equals(code)) {
                                Toast toast = Toast.makeText(BaseWebActivity.this, message, Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                clearLogoutData();
                            } else if ("500".equals(code)) {
                                gotoDialog(2);
                            } else {
                                Toast toast = Toast.makeText(BaseWebActivity.this, message, Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }

                        @Override
                        public void onGetErrorCode(int errorCode, String msg) {
                            Logger.d("：onResponse" + errorCode + " - " + msg);
                            loadingDialog.dismiss();
                            Toast toast = Toast.makeText(BaseWebActivity.this, errorCode + " - " + msg, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        @Override
                        public void onException() {
                            Logger.d("：onException");
                            loadingDialog.dismiss();
                        }
                    });

        }

        /**
         * Clears the token and local login state and starts the login screen, then finishes this
         * activity 2000 ms later so the success toast stays visible.
         */
        private void clearLogoutData() {
            ApiClient.clearToken(BaseWebActivity.this);
            loginOut(BaseWebActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);

        }

        @JavascriptInterface
        public void jsCallToShare(String json) {
            // Stays null when parsing throws; the exception is reported to the crash service and
            // the method returns without showing a dialog.
            ShareToWxBean shareBean = null;
            try {
                shareBean = new Gson().fromJson(json, ShareToWxBean.class);
                // callBack is replaced as soon as parsing succeeds, before the user picks a
                // target.
                callBack = shareBean.getCallBack();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
            if (shareBean == null) return;
            // This local dialog shadows the outer shareDialog field, so ShareResultEvent does not
            // dismiss it; each click listener dismisses it after starting the share.
            ShareDialog2 shareDialog = new ShareDialog2(BaseWebActivity.this);
            shareDialog.show();
            VdsAgent.showDialog(shareDialog);
            // A second reference is taken because the click listeners need one that is never
            // reassigned.
            ShareToWxBean finalShareBean = shareBean;
            shareDialog.setCircleClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToCircle(finalShareBean, type);
                    shareDialog.dismiss();
                }
            });
            shareDialog.setFriendClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToFriend(finalShareBean, type);
                    shareDialog.dismiss();
                }
            });
        }

        /**
         * Untyped variant used by the untyped popup. It builds the parameters and shares to a
         * WeChat chat off the calling thread, tagged plain "share_circle".
         */
        private void shareToFriend(ShareToWxBean shareBean) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map params = createShareParams(shareBean);
                    ShareHelper.shareWebToSession(BaseWebActivity.this, params, "share_circle");
                }
            }).start();
        }

        /**
         * Shares to QQ on a new thread; myIUListener runs callBack when QQ reports completion.
         */
        private void shareToQQ(ShareToWxBean shareBean) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map params = createShareParams(shareBean);
                    ShareHelper.shareToQQ(BaseWebActivity.this, params, myIUListener);
                }
            }).start();
        }

        /**
         * Untyped timeline share, tagged plain "share_circle".
         */
        private void shareToCircle(ShareToWxBean shareBean) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map params = createShareParams(shareBean);
                    ShareHelper.shareWebToTimeline(BaseWebActivity.this, params, "share_circle");
                }
            }).start();
        }

        /**
         * Typed timeline share; the tag gets the bridge's type appended, e.g. type 3 gives
         * "share_circle3".
         */
        private void shareToCircle(ShareToWxBean shareBean, int type) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map params = createShareParams(shareBean);
                    ShareHelper.shareWebToTimeline(BaseWebActivity.this, params, "share_circle" + type);
                }
            }).start();
        }

        /**
         * Typed chat share with the same "share_circle" plus type tag as shareToCircle.
         */
        private void shareToFriend(ShareToWxBean shareBean, int type) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map params = createShareParams(shareBean);
                    ShareHelper.shareWebToSession(BaseWebActivity.this, params, "share_circle" + type);
                }
            }).start();
        }

        @JavascriptInterface
        public void closeDialog(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject dailog = new JSONObject(json);
                    // This local callBack shadows the outer field, so the stored success callback
                    // is not changed.
                    String callBack = (String) dailog.get("callBack");
                    if (!TextUtils.isEmpty(callBack)) {
                        BaseWebActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String url = "javascript:" + callBack;
                                        webView.loadUrl(url);
                                        VdsAgent.loadUrl(webView, url);
                                        finish();
                                    }
                                });

                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @JavascriptInterface
        public void shareToWechat(String json) {
            // Requires the keys shareType, shareSuccessUrl, shareUrl, shareTitle, logoUrl and
            // shareContent; a missing one throws JSONException and the method returns before
            // anything is sent. Only afterShareToastText is optional.
            JSONObject jsonObject = null;
            String title = null;
            String logotUrl = null;
            String shareContent = null;
            String shareUrl = null;
            String[] shareType = null;

            try {
                jsonObject = (JSONObject) new JSONTokener(json).nextValue();
                String type = jsonObject.getString("shareType");
                // The share type is split on "=", e.g. "1=2" gives ["1","2"]; a "2" anywhere
                // switches the target from chat to timeline.
                shareType = type.split("=");
                String urlAfterShareTmp = jsonObject.getString("shareSuccessUrl");
                BaseWebActivity.this.urlAfterShare = urlAfterShareTmp;
                shareUrl = jsonObject.getString("shareUrl");
                title = jsonObject.getString("shareTitle");
                logotUrl = jsonObject.getString("logoUrl");
                shareContent = jsonObject.getString("shareContent");
                String toastTextAfterShare = jsonObject.optString("afterShareToastText", null);
                mToastTextAfterShare = toastTextAfterShare;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            IWXAPI api = WXAPIFactory.createWXAPI(BaseWebActivity.this,
                    "wx_app_id_placeholder", false);
            api.registerApp("wx_app_id_placeholder");

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = shareContent;
            Bitmap bmp = null;
            // The logo is downloaded and decoded on the calling bridge thread; if that fails, the
            // message is sent without a thumbnail.
            if (!TextUtils.isEmpty(logotUrl)) {
                try (InputStream in = new URL(logotUrl).openStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bmp != null) {
                // createScaledBitmap can return the same bitmap when the size already matches, so
                // the source is recycled only when a new one was made.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                if (thumbBmp != bmp) bmp.recycle();
                msg.setThumbImage(thumbBmp);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag identifies this request when WeChat reports the result.
            req.transaction = "share_after_pay";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            if (shareType != null && Arrays.asList(shareType).contains("2")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            try {

                // Send failures are only logged; the page gets no failure callback.
                api.sendReq(req);
            } catch (Exception e) {
                Logger.d("Exception", e.toString());
            }


        }

        @JavascriptInterface
        public void toast(String text) {
            if (!TextUtils.isEmpty(text)) {
                Logger.d("tag", "toast:====" + text);

                JSONObject jsonText = null;
                try {
                    jsonText = new JSONObject(text);
                    text = (String) jsonText.get("text");
                    String second = (String) jsonText.get("second");
                    String callBack = (String) jsonText.get("callBack");
                    Toast toast = Toast.makeText(BaseWebActivity.this, text, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(callBack)) {
                                Logger.d("tag", "===callBack1回调");
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String url = "javascript:" + callBack;
                                        webView.loadUrl(url);
                                        VdsAgent.loadUrl(webView, url);
                                    }
                                });
                            }
                        }
                    }, (Integer.valueOf(second)) * 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @JavascriptInterface
        public void jsCallToast(String text) {
            if (!TextUtils.isEmpty(text)) {
                Toast toast = Toast.makeText(BaseWebActivity.this, text, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        @JavascriptInterface
        public void jsCallToRealIdentify() {
            // Type 1 is the real-name check in getAccountInfo.
            getAccountInfo(1);
        }

        @JavascriptInterface
        public void jsCallToSetPassword() {

            // Type 2 makes getAccountInfo require certification before offering password setup.
            getAccountInfo(2);
        }

        @JavascriptInterface
        public void jsCallToOpenJd(String json) {
            // Forwards to the overridable openJD hook.
            openJD(json);
        }

        @JavascriptInterface
        public void jsCallToWXPay(String json) {
            // Stays null on malformed JSON, which then falls into the "订单参数有误" toast together with
            // a missing nested request.
            WxPayBean wxpay = null;
            try {

                wxpay = new Gson().fromJson(json, WxPayBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (wxpay == null || wxpay.getWxPayReqOutputI() == null) {
                Toast toast = Toast.makeText(BaseWebActivity.this, "订单参数有误", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                // Stores both scripts for onEventMainThread(WebPayEvent), which picks one by the
                // message prefix once WeChat reports back.
                callBack = wxpay.getPaySuccussCallBack();
                failback = wxpay.getPayFailCallBack();
                WxPayReqOutputI payReq = wxpay.getWxPayReqOutputI();
                PayReq requestWXpay = new PayReq();
                requestWXpay.appId = payReq.getAppId();
                requestWXpay.nonceStr = payReq.getNonceStr();
                requestWXpay.packageValue = payReq.getPackageValue();
                requestWXpay.partnerId = payReq.getPartnerId();
                requestWXpay.prepayId = payReq.getPrepayId();
                requestWXpay.sign = payReq.getSign();
                requestWXpay.timeStamp = payReq.getTimeStamp();
                // Pay type 3 is recorded in AppContext before sending the request.
                AppContext.getInstance().setPayType(3);


                IWXAPI wxapi = WXAPIFactory.createWXAPI(
                        BaseWebActivity.this, "wx_app_id_placeholder");
                // checkArgs validates the filled PayReq first; only valid requests reach the
                // install check and sendReq.
                if (requestWXpay.checkArgs()) {
                    if (isWXAppInstalledAndSupported()) {
                        wxapi.sendReq(requestWXpay);
                    } else {
                        Toast toast = Toast.makeText(BaseWebActivity.this, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    Toast toast = Toast.makeText(BaseWebActivity.this,
                            R.string.generate_order_fail,
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }


        }

        private boolean isWXAppInstalledAndSupported() {
            // The result comes solely from isWXAppInstalled; no API-level check is made.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(BaseWebActivity.this, null);
            msgApi.registerApp("wx_app_id_placeholder");
            boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled();
            return sIsWXAppInstalledAndSupported;
        }

        /**
         * Maps the bean onto the four keys ShareHelper reads: logo URL, description, title and
         * page URL.
         */
        private Map createShareParams(ShareToWxBean wxbean) {
            Map params = new HashMap();
            params.put("share_logo_url", wxbean.getLogoUrl());
            params.put("share_description", wxbean.getShareContent());
            params.put("title", wxbean.getShareTitle());
            params.put("share_url", wxbean.getShareUrl());
            return params;
        }

        @JavascriptInterface
        public void jsCallMiniProgram(String json) {
            OpenWxAppBean data = null;
            try {
                data = new Gson().fromJson(json, OpenWxAppBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data==null){
                Toast toast = Toast.makeText(BaseWebActivity.this,"参数有误"+json,Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            ShareHelper.launchMiniProgram(BaseWebActivity.this, data.getUserName(), data.getPath(),data.getMiniprogramType());
        }

        @JavascriptInterface
        public void jsCallToNativePages(String json) {
            ClickBean data = null;
            try {
                data = new Gson().fromJson(json, ClickBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
            if (data == null) {
                return;
            }
            Type = data.getType();
            url = data.getUrl();
            String oilId = data.getOilId();
            // With both oilId and url present, url is used as the station id and the station
            // detail screen opens; otherwise SchemeRouter decides from type and url.
            if (!TextUtils.isEmpty(oilId) && !TextUtils.isEmpty(url)) {
                Intent intent = new Intent(BaseWebActivity.this, KStationDetailActivity.class);
                intent.putExtra("stationId", url);
                intent.putExtra("stationOilId", oilId);
                intent.putExtra("fromsource", "7");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseWebActivity.this.startActivity(intent);
            } else {
                SchemeRouter.routeAction(BaseWebActivity.this, Type, url);
            }
        }

        @JavascriptInterface
        public void jsCallShowShareMenu(String json) {
            if (!TextUtils.isEmpty(json)) {
                // This parse is outside any try block, so malformed JSON throws out of the bridge
                // method.
                NewShareBean shareBean = new Gson().fromJson(json, NewShareBean.class);

                //popWindow or bottomMenu
                int showType = shareBean.getShowMenuType();
                // Menu type 0 opens a menu dialog on the UI thread and type 1 hands the menu to
                // the showBottomShareMenu hook; other values do nothing.
                if (showType == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips opening when a menu dialog is already visible, so repeated
                            // calls do not stack dialogs.
                            if (shareDialog != null && shareDialog.isShowing()) {
                                return;
                            }
                            shareDialog = new ShareMenuDialog(BaseWebActivity.this);
                            shareDialog.show();
                            VdsAgent.showDialog(shareDialog);
                            shareDialog.setMenu(shareBean);
                            shareDialog.setOnItemClick(new ShareMenuDialog.OnShareItemClickListener() {
                                @Override
                                public void onClickItem(int position) {
                                    List<NewShareBean.MenuBean> menu = shareBean.getMenu();
                                    // The tapped item's callback replaces callBack before the
                                    // share starts, so the share result event runs that item's
                                    // script.
                                    callBack = menu.get(position).getCallBack();
                                    ShareUtils.INSTANCE.handleMenuShare(BaseWebActivity.this, menu.get(position),0 );
                                }
                            });
                        }
                    });
                } else if (showType == 1) {
                    List<NewShareBean.MenuBean> menu = shareBean.getMenu();
                    showBottomShareMenu(menu);
                }
            }
        }

        @JavascriptInterface
        public void jsCallOpenCbb() {
            openCbb();
        }

        /**
         * 打开指定的URL地址并关闭当前页面
         */
        @JavascriptInterface
        public void openAnotherWebViewToShow(String json) {
            try {
                JSONObject param = new JSONObject(json);
                // optString returns an empty string when "url" is missing, so the launch and
                // finish still happen; only unparsable JSON reaches the error toast.
                String temUrl = param.optString("url");
                UrlActivity.UrlLauncher2.start(BaseWebActivity.this,temUrl);
                BaseWebActivity.this.finish();
            } catch (JSONException e) {
                Toast toast = Toast.makeText(BaseWebActivity.this, "参数错误", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                CrashReporter.getInstance().reportException(BaseWebActivity.this,e,"openAnotherWebViewToShow",json);

            }
        }

        @JavascriptInterface
        public void closeWebView(String msg) {
            // Finishes first, then shows the optional message.
            BaseWebActivity.this.finish();
            if (!TextUtils.isEmpty(msg)) {
                Toast toast = Toast.makeText(BaseWebActivity.this, msg, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        @JavascriptInterface
        public void sharedToFriendsButtonClick(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    Gson gson = new Gson();
                    // shareType holds codes joined by "##": 0 timeline, 1 chat, 2 QQ, 3 mini
                    // program. A null shareType or bad JSON lands in the outer catch and shows
                    // "分享失败".
                    final ShareToWxBean shareBean = gson.fromJson(json, ShareToWxBean.class);
                    String shareType = shareBean.getShareType();
                    // Only trailing empty strings are dropped, so "##" yields an empty array and
                    // "" yields [""], which reaches the default case.
                    String[] types = shareType.split("##");
                    callBack = shareBean.getCallBack();

                    if (types != null) {
                        if (types.length == 0) {
                            Toast toast = Toast.makeText(BaseWebActivity.this, "分享失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        // A single code shares directly without a dialog. Code 3 fetches the logo
                        // on a new thread and shares a mini program with the bitmap; with no logo
                        // URL nothing happens.
                        if (types.length == 1) {
                            String typeValue = types[0];

                            switch (typeValue) {
                                case "0":
                                    shareToCircle(shareBean , type);
                                    break;
                                case "1":
                                    shareToFriend(shareBean, type);
                                    break;
                                case "2":
                                    shareToQQ(shareBean);
                                    break;
                                case "3":
                                    if (!TextUtils.isEmpty(shareBean.getLogoUrl())) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try (InputStream in = new URL(shareBean.getLogoUrl()).openStream()) {
                                                    Bitmap bmp = BitmapFactory.decodeStream(in);
                                                    ShareHelper.shareMiniProgramFromBean(BaseWebActivity.this, shareBean, type, bmp);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }
                                    break;
                                default:
                                    Logger.d("sharedToFriend", "default");
                                    Toast toast = Toast.makeText(BaseWebActivity.this, "分享失败", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                            }
                        }

                        // With several codes, a 3 anywhere takes priority and shares only the mini
                        // program, e.g. "0##3". Otherwise, e.g. "0##1", the popup offers the
                        // listed targets.
                        if (types.length > 1) {
                            boolean isTypeLogo = false;
                            for (int i = 0; i < types.length; i++) {
                                if ("3".equals(types[i])) {
                                    isTypeLogo = true;
                                }
                            }
                            if (isTypeLogo) {
                                if (!TextUtils.isEmpty(shareBean.getLogoUrl())) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try (InputStream in = new URL(shareBean.getLogoUrl()).openStream()) {
                                                Bitmap bmp = BitmapFactory.decodeStream(in);
                                                ShareHelper.shareMiniProgramFromBean(BaseWebActivity.this, shareBean, type, bmp);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }

                            } else {
                                //展示弹窗
                                showPopuwindow(shareBean,type);
                            }


                        }
                    } else {
                        Toast toast = Toast.makeText(BaseWebActivity.this, "分享失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } catch (Exception e) {
                    Toast toast = Toast.makeText(BaseWebActivity.this, "分享失败", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

            }
        }


        /**
         * Empty bridge method; calling it has no effect.
         */
        @JavascriptInterface
        public void getBindedUserOpenId() {
        }

        @JavascriptInterface
        public void openNewPage(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonText = new JSONObject(json);
                    String webUrl = (String) jsonText.get("url");
                    int isReturnCloseDialog = (int) jsonText.get("isReturnCloseDialog");
                    if (!TextUtils.isEmpty(webUrl)) {
                        Intent intent = new Intent(BaseWebActivity.this, KWebActivity.class);
                        intent.putExtra("webUrl", webUrl);
                        startActivity(intent);
                        if (isReturnCloseDialog == 1) {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void jsCallSavePhoto(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = (String) jsonObject.get("url");
                    if (!TextUtils.isEmpty(url)) {
                        checkMyPermission(url);
                    }
                    String tmpCallBackName = (String) jsonObject.get("callBack");
                    BaseWebActivity.this.callBack = tmpCallBackName;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void jsAfterAddMyBank() {
            Intent mIntent = new Intent();
            mIntent.putExtra("result", "H5_SUCCESS");
            setResult(RESULT_OK, mIntent);
            BaseWebActivity.this.finish();
        }

        @JavascriptInterface
        public void jsCallLogout(String msg) {
            if (TextUtils.isEmpty(msg)) {
                gotoDialog(1);
            } else {
                Toast toast = Toast.makeText(BaseWebActivity.this, msg, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        /**
         * Typed popup; the WeChat buttons pass the bridge's type so result tags carry the suffix.
         */
        private void showPopuwindow(ShareToWxBean shareBean, int type) {

            ShareDialog2 shareDialog = new ShareDialog2(BaseWebActivity.this);
            shareDialog.show();
            VdsAgent.showDialog(shareDialog);
            // Shows only the buttons for codes listed in shareType.
            showShareLogo(shareDialog, shareBean);
            shareDialog.setCircleClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToCircle(shareBean, type);
                    shareDialog.dismiss();

                }
            });
            shareDialog.setFriendClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToFriend(shareBean, type);
                    shareDialog.dismiss();

                }
            });
            shareDialog.setQQClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToQQ(shareBean);
                    shareDialog.dismiss();

                }
            });
        }

        /**
         * Untyped popup whose WeChat shares use the plain "share_circle" tag.
         */
        private void showPopuwindow(ShareToWxBean shareBean) {

            ShareDialog2 shareDialog = new ShareDialog2(BaseWebActivity.this);
            shareDialog.show();
            VdsAgent.showDialog(shareDialog);
            showShareLogo(shareDialog, shareBean);
            shareDialog.setCircleClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToCircle(shareBean);
                    shareDialog.dismiss();

                }
            });
            shareDialog.setFriendClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    shareToFriend(shareBean);
                    shareDialog.dismiss();

                }
            });
            shareDialog.setQQClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                   shareToQQ(shareBean);
                    shareDialog.dismiss();

                }
            });
        }

        private void showShareLogo(ShareDialog2 shareDialog, ShareToWxBean shareBean) {
            // All three buttons start hidden, and only the codes found in shareType are shown
            // again.
            shareDialog.findViewById(R.id.ll_share_wechat).setVisibility(View.GONE);
            shareDialog.findViewById(R.id.ll_share_wechat_friends).setVisibility(View.GONE);
            shareDialog.findViewById(R.id.ll_share_qq).setVisibility(View.GONE);
            String shareType = shareBean.getShareType();
            String[] types = shareType.split("##");
            if (types != null) {
                for (int i = 0; i < types.length; i++) {
                    // Code 0 shows the first WeChat button, 1 the friends button and 2 QQ; any
                    // other code is logged and leaves the buttons hidden.
                    if ("0".equals(types[i])) {
                        shareDialog.findViewById(R.id.ll_share_wechat).setVisibility(View.VISIBLE);
                    } else if ("1".equals(types[i])) {
                        shareDialog.findViewById(R.id.ll_share_wechat_friends).setVisibility(View.VISIBLE);
                    } else if ("2".equals(types[i])) {
                        shareDialog.findViewById(R.id.ll_share_qq).setVisibility(View.VISIBLE);
                    } else {
                        Log.e(TAG, "Empty");
                    }
                }
            }
        }

    }


    public void getLocationAndRequestRegisterType() {
        // The flag is true here and false on the denied path in onRequestPermissionsResult.
        new RegisterTypeTask(this, 6, true).start();
    }

    private void getToScan() {
        // The "newHome" preference, default 1, chooses KScanWindowActivity; any other value uses
        // the older ScanWindow.
        Intent intent = null;
        Integer newTestSwitch = (Integer) (SpUtils.get(AppContext.getContext(), "newHome", 1));
        if (newTestSwitch == 1) {
            intent = new Intent(BaseWebActivity.this, KScanWindowActivity.class);
        } else {
            intent = new Intent(BaseWebActivity.this, ScanWindow.class);
        }
        // The extra marks the scan as started from a web page; request code 4505 routes the result
        // back to onActivityResult.
        intent.putExtra("web_data", true);
        startActivityForResult(intent, 4505);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful scan from getToScan; cancelled scans never notify the page.
        if (requestCode == 4505 && data != null && resultCode == RESULT_OK) {
            final String scanData = data.getStringExtra("scan_data");
            Logger.d("scanData:" + scanData);
            if (!TextUtils.isEmpty(scanCallBackName)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Builds {"status":1,"msg":…,"data":{"qrcode":…}} and passes it as an
                        // object literal, e.g. name "onScan" gives "javascript:onScan({...})".
                        JSONObject object = new JSONObject();
                        try {
                            object.put("status", 1);
                            object.put("msg", "获取扫码数据成功");
                            JSONObject obj = new JSONObject();
                            obj.put("qrcode", scanData);
                            object.put("data", obj);
                            String json = object.toString();
                            String url = "javascript:" + scanCallBackName + "(" + json + ")";
                            webView.loadUrl(url);
                            VdsAgent.loadUrl(webView, url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        }
    }

    private void toScanQrCode() {
        // Code 4386 is also handled in onRequestPermissionsResult, whose granted branch calls
        // getToScan as well.
        final String[] scanPermissions = new String[]{
                Manifest.permission.CAMERA};
        final int request_code = 4386;
        PermissionUtils.requestPermissions(this, scanPermissions, request_code, "需要获取手机拍照", new PermissionUtils.PermissionGrantedCallback() {
            @Override
            public void onPermissionGranted() {
                getToScan();
            }
        });
    }

    /**
     * QQ share listener: completion runs callBack, while errors and cancellation are only logged.
     */
    public class MyIUListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (!TextUtils.isEmpty(callBack)) {
                Logger.d("tag", "===callBack回调");
                String url = "javascript:" + callBack;
                webView.loadUrl(url);
                VdsAgent.loadUrl(webView, url);
            }
            Logger.d("test", response.toString());
        }

        @Override
        public void onError(UiError error) {
            Logger.d("test", error.toString());
        }

        @Override
        public void onCancel() {
            Logger.d("test", "取消");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes the onEventMainThread overloads receive pay, share and mini-program
        // events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Created here so it exists before any page can trigger a QQ share.
        myIUListener = new MyIUListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A negative index means every requested permission was granted.
        int grantedIndex = PermissionUtils.getFirstUngrantedIndex(BaseWebActivity.this, permissions, grantResults);
        // For code 48 both outcomes start RegisterTypeTask, with true when granted and false when
        // denied.
        if (BaseWebActivity.requestCode == requestCode) {
            if (grantedIndex < 0) {
                getLocationAndRequestRegisterType();
            } else {
                new RegisterTypeTask(BaseWebActivity.this, 6, false).start();
            }
        } else if (4352 == requestCode && grantedIndex < 0) {
            getMyCurrentLocation();
        } else if (4386 == requestCode && grantedIndex < 0) {
            getToScan();
        } else if (299 == requestCode && grantedIndex < 0 && pendingPhotoUrl != null) {
            ImageUtils.Companion.downloadFile(BaseWebActivity.this, pendingPhotoUrl);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void getLocationData() {

        // Code 4352 lets onRequestPermissionsResult also call getMyCurrentLocation after a prompt.
        PermissionUtils.requestPermissions(this, permissions, 4352, "需要获取手机定位", new PermissionUtils.PermissionGrantedCallback() {
            @Override
            public void onPermissionGranted() {
                getMyCurrentLocation();
            }
        });
    }

    private void getMyCurrentLocation() {
        LocationManager2.getInstance(this).requestLocation(new LocationManager2.LocationCallback() {
            @Override
            public void onLocationDone(final BDLocation location) {
                super.onLocationDone(location);
                Logger.d("location:" + new Gson().toJson(location));

                // Builds {"status":1,"msg":…,"data":{…}} with gisType 2, the longitude and
                // latitude under the keys "gitLng" and "gitLat", the city as name and the area
                // code as code. It then calls the page function saved by getLocation with it as an
                // object literal.
                JSONObject json2 = new JSONObject();
                try {
                    json2.put("status", 1);
                    json2.put("msg", "获取定位成功");
                    JSONObject data = new JSONObject();
                    data.put("gisType", 2);
                    data.put("gitLng", location.getLongitude());
                    data.put("gitLat", location.getLatitude());
                    data.put("name", location.getCity());
                    data.put("code", location.getAdCode());
                    json2.put("data", data);
                    String json = json2.toString();
                    Logger.d("location==>json:" + json);
                    String url = "javascript:" + locationCallBackName + "(" + json + ")";
                    webView.loadUrl(url);
                    VdsAgent.loadUrl(webView, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
