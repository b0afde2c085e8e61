package net.zalrodor.zenvivel.widget.dialog;

import android.content.Context;

/**
 * The callers' name for NoTiTleUniformDialog: a message with a positive and a negative button
 * (the negative one hidden when asked).
 * Callers name the text setters several ways; each form sets the same view.
 */
public class ConfirmDialog extends NoTiTleUniformDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, boolean hideNegativeBtn) {
        super(context, hideNegativeBtn);
    }

    public void setMessage(String message) {
        setDialogDesc(message);
    }

    public void setPositiveText(String text) {
        setPositiveStr(text);
    }

    public void setNegativeText(String text) {
        setNegative(text);
    }
    public void setContentText(String message) {
        setDialogDesc(message);
    }

    public void setContent(String message) {
        setDialogDesc(message);
    }

    public void setPositiveBtnText(String text) {
        setPositiveStr(text);
    }

    public void setPositiveButtonText(String text) {
        setPositiveStr(text);
    }

    public void setConfirmText(String text) {
        setPositiveStr(text);
    }

    public void setNegativeBtnText(String text) {
        setNegative(text);
    }
}
