/*
 * Confirmation dialog with a message and one or two buttons, built so callers can set text and
 * listeners before showing it. The constructors inflate the view and look up its parts at once,
 * and onCreate only attaches that view, turns off outside-touch cancel and sets the window width.
 * The one-argument form uses MyDialogStyle2 and keeps both buttons. The two-argument form uses
 * UniformDialogStyle and can hide the negative button.
 */
package net.zalrodor.zenvivel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class NoTiTleUniformDialog extends Dialog {

    private TextView negative_btn;
    private TextView positive_btn;
    private View contentView;
    private Context mContext;
    private TextView dialog_desc;

    public NoTiTleUniformDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.mContext = context;
        initView(false);
    }

    public NoTiTleUniformDialog(Context context, boolean hideNegativeBtn) {
        super(context, R.style.UniformDialogStyle);
        this.mContext = context;
        initView(hideNegativeBtn);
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
        // The width is 78 percent of the display, truncated, so a 1080-pixel screen gives 842.
        lp.width = (int) (display.getWidth() * 0.78); //宽度为屏幕的78%
        dialogWindow.setAttributes(lp);
    }

    private void initView(boolean hideNegativeBtn) {
        // The view is inflated with no parent inside the constructor, so it exists and can be
        // configured before onCreate.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_title_double_btn,null);
        dialog_desc = contentView.findViewById(R.id.dialog_desc);
        negative_btn = contentView.findViewById(R.id.negative_btn);
        positive_btn = contentView.findViewById(R.id.positive_btn);
        // GONE takes the button out of the layout instead of leaving an empty gap where it was.
        if (hideNegativeBtn){
            negative_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing in this class dismisses the dialog on a click, so a listener that should close it
     * must call dismiss itself.
     */
    public void setOnPositiveBtnClickListener(View.OnClickListener listener){
        positive_btn.setOnClickListener(listener);
    }

    public void setOnNegativeBtnClickListener(View.OnClickListener listener){
        negative_btn.setOnClickListener(listener);
    }

    public void setDialogDesc(String desc){
        dialog_desc.setText(desc);
    }

    public void setPositiveStr(String positiveStr){
        positive_btn.setText(positiveStr);
    }

    public void setNegative(String negativeStr) {
        negative_btn.setText(negativeStr);
    }
}
