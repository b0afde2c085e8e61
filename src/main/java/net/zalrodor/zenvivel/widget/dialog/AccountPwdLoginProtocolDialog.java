/*
 * Shows a centered dialog that the back key and outside touches cannot close, asking the user to
 * accept a user agreement and a privacy policy. initView builds a prompt in which both bracketed
 * document titles are orange and tappable, and each opens KWebActivity on a page under
 * ShiftServer's main host. The agree and cancel views are exposed through getters so the caller
 * decides what acceptance or refusal does.
 */
package net.zalrodor.zenvivel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.http.ShiftServer;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;

import org.jetbrains.annotations.NotNull;

public class AccountPwdLoginProtocolDialog extends Dialog {

    private TextView agree_tv;
    private TextView protocol_tv;
    private Context context;
    private TextView cancel_tv;

    public AccountPwdLoginProtocolDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_pwd_login_protocol);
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
        agree_tv = (TextView) findViewById(R.id.agree_tv);
        cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        protocol_tv = (TextView) findViewById(R.id.protocol_tv);
        // The span offsets below are counted on this exact string, so any change to the wording
        // means recounting them.
        String protocolStr = "请您认真阅读《易加油用户使用协议》、《易加油用户隐私政策》的全部条款，接受后可开始使用我们的服务";
        SpannableString protocolSS = new SpannableString(protocolStr);
        // Indices 6 to 29 cover both titles and the mark between them. The six leading characters
        // put the first 《 at 6, and each title is 11 characters long. The first title therefore
        // runs 6 to 16, the separator sits at 17, and the second title runs 18 to 28, which is 29
        // end-exclusive.
        protocolSS.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ejy_color_orange)),6,29,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 1.表达式
        String telPattern = "《易加油用户使用协议》";
        String idPattern = "《易加油用户隐私政策》";
        // 2.创建一个匹配　模式 patten
        Pattern pattern = Pattern.compile(telPattern);
        Pattern idRule = Pattern.compile(idPattern);
        // 3.创建一个匹配器器 文本找规则
        Matcher matcher = pattern.matcher(protocolSS);
        Matcher matcher1 = idRule.matcher(protocolSS);

        // Each occurrence gets its own clickable span from matcher.start() to matcher.end(). The
        // title appears once in the string, which gives the single range 6 to 17.
        while (matcher.find()) {
            protocolSS.setSpan(new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(@NonNull @NotNull View widget) {
                    VdsAgent.onClick(this, widget);
                    Intent intent = new Intent(context, KWebActivity.class);
                    intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), ShiftServer.getInstance().getHostMain() + "/pages/newInvited/service_agreement.html");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                    // Replaces the default link look so the tappable text keeps the same orange as
                    // the color span and shows no underline.
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.ejy_color_orange));
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Works like the loop above, but for the privacy title at 18 to 29, and it opens the
        // useInfo page instead.
        while (matcher1.find()) {
            protocolSS.setSpan(new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(@NonNull @NotNull View widget) {
                    VdsAgent.onClick(this, widget);
                    Intent intent = new Intent(context, KWebActivity.class);
                    intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), ShiftServer.getInstance().getHostMain() + "/pages/newInvited/useInfo.html");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.ejy_color_orange));
                    ds.setUnderlineText(false);
                }
            }, matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        protocol_tv.setText(protocolSS);
        // A transparent highlight stops LinkMovementMethod from painting a colored background
        // behind a span while it is pressed.
        protocol_tv.setHighlightColor(context.getResources().getColor(R.color.transparent));
        //点击事件必须要设置，否则点击无效
        protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns null if called before the dialog has been created, because initView runs from
     * onCreate.
     */
    public TextView getConfirmView() {
        return agree_tv;
    }
    public TextView getCancelView(){
        return cancel_tv;
    }
}
