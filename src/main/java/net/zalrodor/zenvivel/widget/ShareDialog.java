/*
 * Builds and shows a share dialog with QQ, WX and moments buttons plus a cancel button, each wired
 * to a listener that keeps a reference back to this object. Those listeners read the
 * package-private fields dialog, context, extras, content and listener when clicked, so setContent
 * and setListener take effect as long as they are called before the user taps. setShareMode shows
 * or hides the three button sections from a bit mask built from the SHARE_ constants.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.tauth.IUiListener;

import java.util.Map;

import net.zalrodor.zenvivel.R;

public class ShareDialog {

    /**
     * Distinct bits 1, 2 and 4, meant to be combined with |: SHARE_WX | SHARE_MOMENTS is 6 and
     * shows the WX and moments sections.
     */
    public static final int SHARE_QQ      = 1;
    public static final int SHARE_WX      = 1 << 1;
    public static final int SHARE_MOMENTS = 1 << 2;

    Dialog  dialog;
    Context context;
    /**
     * Stays null until setContent; only the WX and moments listeners pass it on.
     */
    String  content;
    Map     extras;
    /**
     * Passed on only by the QQ listener; null until setListener.
     */
    IUiListener listener;
    private View        qqShareView;
    private View        wxShareView;
    private View        momentsShareView;

    public ShareDialog(Context context, Map extras) {
        this.context = context;
        this.extras = extras;

        initViews();
    }

    private void initViews() {
        View view = View.inflate(this.context, R.layout.invite_friends_dialog,
                null);

        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(view);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        TextView textView = (TextView) view.findViewById(R.id.cancelBtn);

        textView.setOnClickListener(new CancelClickListener(this));

        qqShareView = view.findViewById(R.id.qq_share_view);

        ImageView imageView = (ImageView) view.findViewById(R.id.invite_qq_btn);

        imageView.setOnClickListener(new QqShareClickListener(this));

        wxShareView = view.findViewById(R.id.wx_share_view);
        // imageView is reused for each button, and each button gets a new listener bound to this
        // dialog.
        imageView = (ImageView) view.findViewById(R.id.invite_wx_btn);
        imageView.setOnClickListener(new WxShareClickListener(this));

        momentsShareView = view.findViewById(R.id.moments_share_view);
        imageView = (ImageView) view.findViewById(R.id.invite_moments);
        imageView.setOnClickListener(new MomentsShareClickListener(this));
    }

    /**
     * Shared by the QQ | WX case and the default, so mask 3 and any unlisted value, such as 0 or
     * 8, show QQ and WX and hide moments.
     */
    private void showQqWxViews() {

        qqShareView.setVisibility(View.VISIBLE);
        wxShareView.setVisibility(View.VISIBLE);
        momentsShareView.setVisibility(View.GONE);
    }

    public void setListener(IUiListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {

            return;
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public IUiListener getListener()
    {
        return listener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Each case sets all three sections, so the result depends only on the mask given, not on
     * earlier calls.
     */
    public void setShareMode(int shareModes) {
        switch (shareModes) {
            case SHARE_QQ:
                qqShareView.setVisibility(View.VISIBLE);
                wxShareView.setVisibility(View.GONE);
                momentsShareView.setVisibility(View.GONE);
                break;
            case SHARE_WX:
                qqShareView.setVisibility(View.GONE);
                wxShareView.setVisibility(View.VISIBLE);
                momentsShareView.setVisibility(View.GONE);
                break;
            case SHARE_WX | SHARE_MOMENTS:
                qqShareView.setVisibility(View.GONE);
                wxShareView.setVisibility(View.VISIBLE);
                momentsShareView.setVisibility(View.VISIBLE);
                break;
            case SHARE_MOMENTS:
                qqShareView.setVisibility(View.GONE);
                wxShareView.setVisibility(View.GONE);
                momentsShareView.setVisibility(View.VISIBLE);
                break;
            case SHARE_QQ | SHARE_MOMENTS:
                qqShareView.setVisibility(View.VISIBLE);
                wxShareView.setVisibility(View.GONE);
                momentsShareView.setVisibility(View.VISIBLE);
                break;
            case SHARE_QQ | SHARE_WX:
                showQqWxViews();
                break;
            case SHARE_QQ | SHARE_WX | SHARE_MOMENTS:
                qqShareView.setVisibility(View.VISIBLE);
                wxShareView.setVisibility(View.VISIBLE);
                momentsShareView.setVisibility(View.VISIBLE);
                break;
            default:
                showQqWxViews();
        }
    }
}
