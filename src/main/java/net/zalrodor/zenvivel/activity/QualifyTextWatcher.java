package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class QualifyTextWatcher implements TextWatcher {
    QualifyTextWatcher(QualifyCenterActivity qualifyCenterActivity, boolean idCardNo) {
        this.activity = qualifyCenterActivity;
        this.idCardNo = idCardNo;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * This runs on every edit. Any non-empty text, whitespace included, counts as a valid name
     * (or ID number, for the ID field's watcher), and the submit button state is then recomputed.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (idCardNo) {
            this.activity.idValid = !TextUtils.isEmpty(charSequence);
        } else {
            this.activity.nameValid = !TextUtils.isEmpty(charSequence);
        }
        this.activity.updateSubmitButton();
    }

    final QualifyCenterActivity activity;
    final boolean idCardNo;
}
