package net.zalrodor.zenvivel.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Consumes only editor action 0 on the invoice title field.
 */
class TitleEditorActionListener implements TextView.OnEditorActionListener {
    final WriteInvoiceTitleActivity activity;

    TitleEditorActionListener(WriteInvoiceTitleActivity instance) {
        this.activity = instance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 0 is EditorInfo.IME_ACTION_UNSPECIFIED; returning true marks that action as handled, so
        // other actions get default handling.
        return actionId == 0;
    }
}
