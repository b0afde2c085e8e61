/*
 * Centered message dialog with confirm and cancel texts, 80% of the screen wide and not closed by
 * outside taps. Unlike the other dialogs here, it inflates its layout itself and finds the views
 * on that root before calling setContentView. Neither button has built-in behaviour; the caller's
 * listeners, set after onCreate, decide what happens, including dismissal.
 */
package net.zalrodor.zenvivel.myview;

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

public class SingleSelectDialog extends Dialog  {
    private TextView messageView;
    private TextView confirmView;
    private TextView cancelView;

    public SingleSelectDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
    }

    private void initViews(View parent){
        messageView = parent.findViewById(R.id.tv_single_message);
        confirmView = parent.findViewById(R.id.tv_confirm);
        cancelView = parent.findViewById(R.id.tv_cancel_dialog);

    }
    public void setMessageText(String text) {
        messageView.setText(text);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the window width set below decides the dialog's size.
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_single_select_dialog, null);
        initViews(rootView);
        setContentView(rootView);
        Window dialogWindow = this.getWindow();
        setCanceledOnTouchOutside(false);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The cast truncates, so a 720 px display gives 576 px.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);

    }
    /**
     * Call only after the dialog has been shown, since the views are null until onCreate runs.
     */
    public void setOnCancelClickListener(View.OnClickListener listener){
        cancelView.setOnClickListener(listener);
    }

    public void setOnConfirmListener(View.OnClickListener listener){
        confirmView.setOnClickListener(listener);
    }




    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

}
