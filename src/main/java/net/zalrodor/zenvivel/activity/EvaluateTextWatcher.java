/*
 * Keeps the evaluation page's canSubmitWithoutGrades flag in step with whether the typed text has
 * any non-blank content. It then asks the page to refresh its submit button on every change.
 */
package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class EvaluateTextWatcher implements TextWatcher {
    // 委托输入变化处理
    final PayEvaluateActivity activity;

    EvaluateTextWatcher(PayEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().trim();
        // Whitespace-only input such as "   " trims to empty and counts as no text.
        if (TextUtils.isEmpty(text)) {
            this.activity.canSubmitWithoutGrades = false;
        } else {
            this.activity.canSubmitWithoutGrades = s.length() > 0;
        }

        this.activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
