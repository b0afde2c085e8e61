/*
 * Centered notice dialog with a title, body text and one confirm button; onCreate sizes the window
 * to 80% of screen width and then binds the views. The text setters write straight into views
 * found in onCreate, so they only work once the dialog has been shown.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class IKnowDialog extends Dialog  {

    /**
     * Called after the confirm tap has already dismissed the dialog.
     */
    public interface  OnIKnowClickListener{
        void onIKnowClick();
    }

    private TextView titleView;
    private TextView confirmView;
    private TextView contentView;
    OnIKnowClickListener listener;


    public IKnowDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
    }

    public void setTitleText(String text){
        titleView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_gun_dialog);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The cast truncates; a 1080 px wide display gives 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        initViews();
    }
    public void setOnIKnowClickListener(OnIKnowClickListener itemClickListener){
        listener = itemClickListener;
    }
    private void initViews(){
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        confirmView = (TextView) findViewById(R.id.tv_confirm_btn);
        contentView = (TextView) findViewById(R.id.tv_content);
        // ConfirmClickListener reads the listener field at tap time, so setOnIKnowClickListener
        // may be called before or after the dialog is shown.
        confirmView.setOnClickListener(new ConfirmClickListener(this));

    }

    public void setContentText(String text){
        contentView.setText(text);
    }

    public void setContentText(SpannableString ss){
        contentView.setText(ss);
    }
}
