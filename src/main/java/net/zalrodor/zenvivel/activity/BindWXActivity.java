/*
 * Binds or changes the WeChat account linked to the user. bindWX sends a WeChat authorization
 * request, and the resulting code arrives later as a broadcast with action
 * net.zalrodor.zenvivel.BIND_WX. BindWXReceiver exchanges that code through WeChatLogin for a
 * union id, nickname and head image, and keeps them in fields. checkAccountStateTask then queries
 * the server's account check, parseData may ask the user to confirm, and updateAccount posts the
 * change. On success the nickname and image are written to Config, the view is refreshed and the
 * activity finishes.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.CheckAccountStateBean;
import net.zalrodor.zenvivel.model.UpdateAccountBean;
import net.zalrodor.zenvivel.model.WeiXinInfoI;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.MyOkhttpUtils;
import net.zalrodor.zenvivel.utils.WeChatLogin;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog;
import net.zalrodor.zenvivel.widget.dialog.TitledUnformDialog;

public class BindWXActivity extends Activity {

    private ImageView headIcon;
    private TextView wxLable;
    private TextView wxNumber;
    private Button changeWXBtn;
    private Context mContext;
    private BroadcastReceiver mBindWXReceiver;
    /**
     * config.edit() hands back a SharedPreferences.Editor, and the keys account_name and
     * account_head_img hold the binding this screen shows.
     */
    Config config;
    /**
     * Loading dialog for the code exchange, created anew by each broadcast the receiver handles.
     */
    private Dialog mLoadingDialog;
    private AppUtils appUtils;
    /**
     * Progress dialog of the account update request; every updateAccount callback closes it
     * through dimissDialog.
     */
    private Dialog updataWxDialog;
    /**
     * unionId, nickName and headImageUrl are filled by the WeChat login success callback and read
     * later by updateAccount and saveWXInfo, so that callback must run before the update is sent.
     */
    private String unionId;
    String nickName;
    String headImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx);
        mContext = this;
        appUtils = new AppUtils(mContext);
        config = new Config(this);
        // Shows whatever binding was last stored; empty values make updateView fall back to the
        // unbound state.
        String nickName = config.getString("account_name");
        String headImageUrl = config.getString("account_head_img");
        headIcon = findViewById(R.id.wx_head_icon);
        wxLable = findViewById(R.id.wx_lable);
        wxNumber = findViewById(R.id.wx_number);
        changeWXBtn = findViewById(R.id.change_wx_btn);
        updateView(nickName,headImageUrl);
        // Registered in onCreate and released in onDestroy rather than per resume, so the result
        // can still arrive while the activity is stopped.
        mBindWXReceiver = new BindWXReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("net.zalrodor.zenvivel.BIND_WX");
        // From Android 13 the export flag is passed explicitly; RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBindWXReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBindWXReceiver, intentFilter);
        }
    }

    /**
     * Takes a View argument, so it can act as a layout click handler. Without WeChat installed it
     * only shows a long toast; otherwise it starts authorization.
     */
    public void bindWX(View view){
        if (WXAPIFactory.createWXAPI(this,"WX_APP_ID_PLACEHOLDER",false).isWXAppInstalled()){
            toGetWxAuth();
        } else {
            Toast toast = Toast.makeText(this, R.string.not_install_wx,Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Scope snsapi_userinfo asks for the user's profile, which is where nickname and head image
     * come from. state and transaction are both bind_weixin and travel with the request. Nothing
     * comes back here: the result is expected through the BIND_WX broadcast.
     */
    private void toGetWxAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind_weixin";
        req.transaction = "bind_weixin";
        api.sendReq(req);
    }

    /**
     * Only non-empty values are written, so an empty nickname or URL keeps what was stored before.
     * The nickname is trimmed, and apply() saves in the background.
     */
    private void saveWXInfo(String unionId, String nickname, String headImgUrl) {
        SharedPreferences.Editor editor = config.edit();
        if (!TextUtils.isEmpty(nickname))
            editor.putString("account_name",nickname.trim());
        if (!TextUtils.isEmpty(headImgUrl))
            editor.putString("account_head_img",headImgUrl);
        editor.apply();
    }

    /**
     * A non-empty nickname selects the bound look: head image loaded through GlideUtils, label
     * shown, trimmed nickname and change-button text. Otherwise the label is hidden, and the
     * no-WeChat text and the bind-button text are shown.
     */
    private void updateView(String nickname, String headImgUrl){
        if (!TextUtils.isEmpty(nickname)){
            GlideUtils.getInstance().loadBitmap(this,headImgUrl,headIcon);
            wxLable.setVisibility(View.VISIBLE);
            wxNumber.setText(nickname.trim());
            changeWXBtn.setText(R.string.change_wx_btn_text);
        }else {
            wxLable.setVisibility(View.GONE);
            wxNumber.setText(R.string.no_wx_text);
            changeWXBtn.setText(R.string.bind_wx_btn_text);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; skipping it would leave the receiver registered
        // after the activity is gone.
        if (mBindWXReceiver != null){
            unregisterReceiver(mBindWXReceiver);
        }
    }

    /**
     * Handles the authorization result: shows a loading dialog that outside touches cannot close,
     * reads the code from the weixin_response_code extra and hands it to WeChatLogin.
     */
    class BindWXReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            mLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context,
                    getResources().getString(R.string.wx_binding),
                    true, null);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
            VdsAgent.showDialog(mLoadingDialog);
            String code = intent.getStringExtra("weixin_response_code");
            WeChatLogin wxUtil = new WeChatLogin();
            // On success the dialog is closed, the three values go into the outer fields and the
            // account check starts. On failure only a short failure toast appears and no state
            // changes.
            wxUtil.login(code, new WeChatLogin.LoginCallback() {
                @Override
                public void onSuccess(String unionId,String nickname,String headImgUrl) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing())
                        mLoadingDialog.dismiss();
                    BindWXActivity.this.unionId = unionId;
                    BindWXActivity.this.nickName = nickname;
                    BindWXActivity.this.headImageUrl = headImgUrl;
                    checkAccountStateTask();
                }

                @Override
                public void onFailure() {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing())
                        mLoadingDialog.dismiss();
                    Toast toast = Toast.makeText(mContext, R.string.bind_wx_fail,Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
        }

    }

    /**
     * Loading dialog of the account check, closed by dimissLoadingDialog.
     */
    Dialog dialog;

    /**
     * Every callback closes the loading dialog first. A server-unusual toast ends the flow for an
     * empty body, a null bean, a code other than 200 or 666, or a 200 without data.
     */
    private void checkAccountStateTask() {
        dialog = Iu4ProgressDialog.createLoadingDialog(this, "正在查询账户信息", true, new DialogInterface.OnCancelListener() {     @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
        // The first value is the constant 1 and the second is the union id set by the login
        // callback, in that order.
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(1));
        list.add(unionId);
        MyOkhttpUtils.getInstance().getRequest(this, "/oreo/rs/check_account/v1/", list, new MyOkhttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e) {
                dimissLoadingDialog();
                Toast toast = Toast.makeText(BindWXActivity.this, "获取账户信息失败,请重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String response) {
                dimissLoadingDialog();
                if (TextUtils.isEmpty(response)){
                    Toast toast = Toast.makeText(BindWXActivity.this, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }else {
                    CheckAccountStateBean bean = new Gson().fromJson(response, CheckAccountStateBean.class);
                    if (bean == null) {
                        Toast toast = Toast.makeText(BindWXActivity.this, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        int code = bean.getCode();
                        CheckAccountStateBean.DataBean data = bean.getData();
                        if (code == 200) {
                            if (data == null) {
                                Toast toast = Toast.makeText(BindWXActivity.this, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else {
                                // An empty checkResult means parseData updates at once; any text
                                // is shown to the user for confirmation first.
                                String checkResult = data.getCheckResult();
                                parseData(checkResult);
                            }
                        } else if (code == 666){
                            // Code 666 shows a dialog that cannot be cancelled, with the server
                            // message or a default text about a login on another device. Its
                            // confirm button logs out through MyOkhttpUtils.loginOut.
                            NoTiTleUniformDialog dialog = new NoTiTleUniformDialog(BindWXActivity.this, true);
                            String msg = bean.getMsg();
                            if (TextUtils.isEmpty(msg)){
                                dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录");
                            } else {
                                dialog.setDialogDesc(msg);
                            }
                            dialog.setCancelable(false);
                            dialog.setPositiveStr("确定");
                            dialog.setOnPositiveBtnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    dialog.dismiss();
                                    MyOkhttpUtils.loginOut(BindWXActivity.this);
                                }
                            });
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        } else {
                            Toast toast = Toast.makeText(BindWXActivity.this, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }

            @Override
            public void onException() {
                dimissLoadingDialog();
                Toast toast = Toast.makeText(BindWXActivity.this, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Unlike dimissDialog it checks isFinishing instead of isShowing, so no dismissal is tried
     * once the activity is finishing.
     */
    private void dimissLoadingDialog() {
        if (dialog != null && !isFinishing()){
            dialog.dismiss();
        }
    }

    /**
     * An empty checkResult goes straight to updateAccount. Otherwise the text is shown with two
     * buttons: cancel only closes the dialog and leaves the binding unchanged, while confirm
     * closes it and calls updateAccount.
     */
    private void parseData(String checkResult) {
        if (TextUtils.isEmpty(checkResult)) {
            updateAccount();
        } else {
            NoTiTleUniformDialog notifyDialog = new NoTiTleUniformDialog(this, false);
            notifyDialog.setDialogDesc(checkResult);
            notifyDialog.setNegative("取消");
            notifyDialog.setPositiveStr("确定");
            notifyDialog.setOnNegativeBtnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    notifyDialog.dismiss();
                }
            });
            notifyDialog.setOnPositiveBtnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    notifyDialog.dismiss();
                    updateAccount();
                }
            });
            notifyDialog.show();
            VdsAgent.showDialog(notifyDialog);
        }
    }

    /**
     * Posts the new WeChat identity and maps the reply onto UpdateAccountBean. The progress
     * dialog's cancel listener only shows the failure toast.
     */
    private void updateAccount() {
        updataWxDialog = Iu4ProgressDialog.createLoadingDialog(this, "正在更换绑定微信号", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast toast = Toast.makeText(BindWXActivity.this, "更换绑定微信号失败", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
        updataWxDialog.show();
        VdsAgent.showDialog(updataWxDialog);
        // The body holds phone and user id from AppUtils, the version name, and a WeiXinInfoI with
        // nickname, head image and union id. It also holds the fixed string values userPhoneUpd 0,
        // wxUnionIDUpd 1 and osType 2.
        Map<String, Object> map = new HashMap<>();
        map.put("userPhone", appUtils.getPhone());
        map.put("userPhoneUpd", String.valueOf(0));
        WeiXinInfoI weiXinInfo = new WeiXinInfoI();
        weiXinInfo.setNickName(nickName);
        weiXinInfo.setHeadImgUrl(headImageUrl);
        weiXinInfo.setUnionId(unionId);
        map.put("weiXinInfoI", weiXinInfo);
        map.put("wxUnionIDUpd", String.valueOf(1));
        map.put("userId", appUtils.getUserId());
        map.put("versionId", appUtils.getVersionName());
        map.put("osType", String.valueOf(2));
        MyOkhttpUtils.getInstance().postRequestTObj(this, "/oreo/rs/user/account/update/v1/", map, UpdateAccountBean.class, new MyOkhttpUtils.EjyRequestCallBack<UpdateAccountBean>() {
            @Override
            public void onError(Exception e) {
                dimissDialog(updataWxDialog);
                Toast toast = Toast.makeText(BindWXActivity.this, "更换绑定微信号失败", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(UpdateAccountBean bean) {
                dimissDialog(updataWxDialog);
                // Status 1 is success: store the values, refresh the view, toast and finish. Any
                // other status shows a titled dialog with the server message, and its one button
                // finishes the activity.
                if (bean.getData().getStatus() == 1) {
                    saveWXInfo(unionId,nickName,headImageUrl);
                    updateView(nickName,headImageUrl);
                    Toast toast = Toast.makeText(mContext, "更换绑定成功", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                    finish();
                } else {
                    TitledUnformDialog dialog = new TitledUnformDialog(BindWXActivity.this, true);
                    dialog.setTitle(BindWXActivity.this.getResources().getString(R.string.title_bind_wx_fail));
                    dialog.setDesc(bean.getMsg());
                    dialog.setPositiveText("取消");
                    dialog.setOnRightClickBtnListener(new View.OnClickListener(){
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            finish();
                        }
                    });
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            }

            @Override
            public void onGetErrorCode(int errorCode, String msg) {
                dimissDialog(updataWxDialog);
                TitledUnformDialog dialog = new TitledUnformDialog(BindWXActivity.this, true);
                dialog.setTitle(BindWXActivity.this.getResources().getString(R.string.title_bind_wx_fail));
                dialog.setDesc("绑定微信号失败请重试");
                dialog.setPositiveText("取消");
                dialog.setOnRightClickBtnListener(new View.OnClickListener(){
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        finish();
                    }
                });
                dialog.show();
                VdsAgent.showDialog(dialog);
            }

            @Override
            public void onException() {
                dimissDialog(updataWxDialog);
                Toast toast = Toast.makeText(BindWXActivity.this, "更换绑定微信号失败", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Checks for null and isShowing, so a second call or a dialog that never showed leads to no
     * dismiss call.
     */
    private void dimissDialog(Dialog dialog){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
