/*
 * Titled confirmation dialog with a description, a left (negative) button and a right (positive)
 * button. Everything is inflated in the constructor, so the setters work before the dialog is
 * shown. onCreate attaches the view, disables outside-touch cancel, centers the window and sets it
 * to 78 percent of the screen width. The text setters ignore null or empty strings. A non-empty
 * string also makes its button visible, which undoes any hiding done by the two-argument
 * constructor.
 */
package net.zalrodor.zenvivel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class TitledUnformDialog extends Dialog {

    private View contentView;
    private Context mContext;
    private TextView dialog_title_tv;
    private TextView titled_dialog_desc;
    private TextView negative_btn;
    private TextView positive_btn;

    public TitledUnformDialog(Context context) {
        super(context, R.style.UniformDialogStyle);
        this.mContext = context;
        initView();
    }
    public TitledUnformDialog(Context context, boolean hideLeftBtn) {
        // Chains to the one-argument constructor first, so the negative button has been looked up
        // before it is hidden.
        this(context);
        if (hideLeftBtn) {
            negative_btn.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        setCanceledOnTouchOutside(false);
        //获取屏幕宽、高用
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // A 720-pixel-wide display gives (int) 561.6, which is 561.
        lp.width = (int) (display.getWidth() * 0.78); //宽度为屏幕的78%
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_uniform_titled,null);
        dialog_title_tv = contentView.findViewById(R.id.dialog_title_tv);
        titled_dialog_desc = contentView.findViewById(R.id.titled_dialog_desc);
        negative_btn = contentView.findViewById(R.id.negative_btn);
        positive_btn = contentView.findViewById(R.id.positive_btn);
    }

    /**
     * This String overload is chosen over Dialog.setTitle(CharSequence) only for String arguments.
     * A CharSequence argument goes to the window title instead, which the no-title feature hides.
     */
    public void setTitle(String title){
        dialog_title_tv.setText(title);
    }
    public void setDesc(String desc){
        titled_dialog_desc.setText(desc);
    }
    public void setPositiveText(String text) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // button's text and visibility unchanged.
        if (!TextUtils.isEmpty(text)) {
            positive_btn.setText(text);
            positive_btn.setVisibility(View.VISIBLE);
        }
    }
    public void setNegativeText(String text) {
        if (!TextUtils.isEmpty(text)) {
            negative_btn.setText(text);
            negative_btn.setVisibility(View.VISIBLE);
        }
    }
    public void setOnLeftBtnClickListener(View.OnClickListener listener) {
        negative_btn.setOnClickListener(listener);
    }
    public void setOnRightClickBtnListener(View.OnClickListener listener) {
        positive_btn.setOnClickListener(listener);
    }
}
