package net.zalrodor.zenvivel.widget.dialog;

import android.content.Context;

/**
 * The callers' name for TitledUnformDialog: a title, a message, a left (cancel) button and a right
 * (confirm) button, the left one hidden when asked. Callers name the text setters several ways;
 * each form sets the same view.
 */
public class ConfirmDialog2 extends TitledUnformDialog {

    public ConfirmDialog2(Context context) {
        super(context);
    }

    public ConfirmDialog2(Context context, boolean hideLeftBtn) {
        super(context, hideLeftBtn);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContent(String content) {
        setDesc(content);
    }

    public void setContentText(String content) {
        setDesc(content);
    }

    public void setLeftBtnText(String text) {
        setNegativeText(text);
    }

    public void setCancelText(String text) {
        setNegativeText(text);
    }

    public void setRightBtnText(String text) {
        setPositiveText(text);
    }
}
