package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows a rule text, scrolling when long; a tap outside closes it. The text view exists once
 * show() has run.
 */
public class RuleDialog extends Dialog {
    private TextView contentView;

    public RuleDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        ScrollView scrollView = new ScrollView(getContext());
        contentView = new TextView(getContext());
        contentView.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentView);
        setContentView(scrollView);
    }

    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }
}
