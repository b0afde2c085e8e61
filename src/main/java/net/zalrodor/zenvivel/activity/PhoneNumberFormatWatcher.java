/*
 * Formats the bind-phone number field as groups of 3, 4 and 4 characters separated by spaces. The
 * get-code button is enabled only when the spaceless number passes PhoneUtils.isValidPhone.
 */
package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import net.zalrodor.zenvivel.utils.PhoneUtils;

class PhoneNumberFormatWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    PhoneNumberFormatWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = this.activity.phoneInput.getText().toString().trim().replace(" ", "");
        if (PhoneUtils.isValidPhone(phone)) {
            this.activity.getCodeButton.setEnabled(true);
        } else {
            this.activity.getCodeButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e(BindPhoneActivity.getLogTag(), "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() != 0) {
            StringBuilder builder = new StringBuilder();

            for(int i = 0; i < s.length(); ++i) {
                // Spaces survive only at indexes 3 and 8 of the current text; any other space is
                // dropped.
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                }

                builder.append(s.charAt(i));
                // On reaching 4 or 9 characters without a space before the last one, a space is
                // inserted: typing a fourth digit turns "1381" into "138 1".
                if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }

            // setText re-enters this method, and the rebuilt text then equals s, so this check
            // ends the recursion.
            if (!builder.toString().equals(s.toString())) {
                // Typing the fourth digit gives start 3 and before 0; builder.charAt(3) is a
                // space, so index moves from 4 to 5. Deleting that space gives before 1, so index
                // drops to 3.
                int index = start + 1;
                if (builder.charAt(start) == ' ') {
                    if (before == 0) {
                        ++index;
                    } else {
                        --index;
                    }
                } else if (before == 1) {
                    --index;
                }

                this.activity.phoneInput.setText(builder.toString());
                this.activity.phoneInput.setSelection(index);
            }
        }
    }
}
