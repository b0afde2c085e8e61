/*
 * Filters the invoice title as it is typed, deleting every character that is not an ASCII digit or
 * letter.
 */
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
            // The loop scans from the end so a deletion does not shift characters that have not
            // been checked yet; Math.min keeps i inside s when deletions shorten it. For example,
            // "a-1": '1' is kept, '-' is deleted leaving "a1", then i becomes min(1,2)-1 = 0 and
            // 'a' is kept.
            for (int i = text.length() - 1; i >= 0; i = Math.min(i, s.length()) - 1) {
                char last = s.charAt(i);
                // only digits and ASCII letters are kept
                if (last < 48 || last > 57) {
                    if (last < 65 || last > 90) {
                        if (last < 97 || last > 122) {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // An exception here is reported to CrashReporter instead of being thrown back into the
            // text editing callback.
            CrashReporter.getInstance().reportException(this.activity, e, "发票抬头限制字数异常", "发票抬头限制字数异常");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
