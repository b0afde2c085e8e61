/*
 * Agreement dialog that stays up until code closes it, because the back key and outside touches
 * are disabled. Only the agree view, exposed through getConfirmBtn, is left for the caller to act
 * on. The user agreement and privacy policy views each open KWebActivity with a page under
 * ShiftServer's main host. Tapping the disagree view does not close this dialog. Instead it shows
 * a nested alert saying consent is required, and that alert's single button dismisses only the
 * alert.
 */
package net.zalrodor.zenvivel.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.http.ShiftServer;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;

public class ProtocolDialog extends Dialog {

    private TextView agree_tv;
    private Context context;
    public ProtocolDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before any content is set, as the no-title feature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        //设置对话框显示在正中央
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;

        //设置点击外部不可以取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView noAgreeTv = (TextView) findViewById(R.id.no_agree_tv);
        // These views come from the layout set in onCreate, so initView must run after
        // setContentView or the lookups return null.
        TextView userProtocol = findViewById(R.id.user_protocol);
        TextView privacyPolicy = findViewById(R.id.privacy_policy);
        agree_tv = (TextView) findViewById(R.id.agree_tv);
        noAgreeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The alert is built once here and reused for every disagree tap. Its 返回 (back) button
        // only dismisses the alert, which returns the user to this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("你需要同意用户协议和隐私政策，才能继续使用我们的产品和服务。");
        builder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        noAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                alertDialog.show();
                // Passes the alert to VdsAgent after it has been displayed.
                VdsAgent.showDialog((Dialog) alertDialog);
            }
        });

        userProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, KWebActivity.class);
                // Opens the same service agreement page as the title link in
                // AccountPwdLoginProtocolDialog.
                intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), ShiftServer.getInstance().getHostMain() + "/pages/newInvited/service_agreement.html");
                context.startActivity(intent);
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, KWebActivity.class);
                intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), ShiftServer.getInstance().getHostMain() + "/pages/newInvited/useInfo.html");
                context.startActivity(intent);
            }
        });

    }

    /**
     * Returns null until onCreate has run, and the caller attaches the acceptance handler to it.
     */
    public TextView getConfirmBtn(){
        return agree_tv;
    }
}
