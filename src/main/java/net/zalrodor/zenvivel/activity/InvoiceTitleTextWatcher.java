package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextWatcher;

import net.zalrodor.zenvivel.utils.CrashReporter;

class InvoiceTitleTextWatcher implements TextWatcher {
    final WriteInvoiceTitleActivity activity;

    InvoiceTitleTextWatcher(WriteInvoiceTitleActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            String lastText = text.substring(text.length() - 1, text.length());
            char[] lastChars = lastText.toCharArray();
            char last = lastChars[0];
            // only digits and ASCII letters are kept
            if (last < 48 || last > 57) {
                if (last < 65 || last > 90) {
                    if (last < 97 || last > 122) {
                        s.delete(text.length() - 1, text.length());
                    }
                }
            }

        } catch (Exception e) {
            CrashReporter.getInstance().reportException(this.activity, e, "发票抬头限制字数异常", "发票抬头限制字数异常");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
