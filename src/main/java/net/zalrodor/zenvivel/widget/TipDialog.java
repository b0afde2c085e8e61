package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with one confirm button. The views exist once show() has run.
 */
public class TipDialog extends Dialog {
    private TextView messageView;
    private Button confirmView;

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        messageView = new TextView(getContext());
        content.addView(messageView);
        confirmView = new Button(getContext());
        confirmView.setText("确定");
        content.addView(confirmView);
        setContentView(content);
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public Button getConfirmView() {
        return confirmView;
    }
}
