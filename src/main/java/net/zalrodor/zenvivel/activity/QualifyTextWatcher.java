package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class QualifyTextWatcher implements TextWatcher {
    QualifyTextWatcher(QualifyCenterActivity qualifyCenterActivity) {
        this.activity = qualifyCenterActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * This runs on every edit. Any non-empty text, whitespace included, counts as a valid name,
     * and the submit button state is then recomputed.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.nameValid = !TextUtils.isEmpty(charSequence);
        this.activity.updateSubmitButton();
    }

    final QualifyCenterActivity activity;
}
