/*
 * Keeps the invoice title's character counter and confirm button in step with the text, recounting
 * the whole field after each edit.
 */
package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import net.zalrodor.zenvivel.R;

class InvoiceTitleWatcher implements TextWatcher {

	final WriteInvoiceTitleActivity activity;

	InvoiceTitleWatcher(WriteInvoiceTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The watcher reads titleEdit directly rather than s, so the counter shows that field's
		// full content.
		String charEdit = activity.titleEdit.getText().toString();
		if (TextUtils.isEmpty(charEdit)) {
			activity.countText.setTextColor(activity.getResources().getColor(R.color.ejy_color_light_grey));
			activity.countText.setText("0/25");
			// An empty title disables the confirm button and resets the counter to 0/25.
			activity.sureButton.setEnabled(false);
		} else {
			// Exactly 25 characters turns the counter red ("25/25"). Any other non-empty length
			// stays grey.
			if (charEdit.length() == 25) {
				activity.countText.setTextColor(activity.getResources().getColor(R.color.ejy_color_red_2));
			} else {
				activity.countText.setTextColor(activity.getResources().getColor(R.color.ejy_color_light_grey));
			}
			activity.countText.setText(charEdit.length() + "/25");
			activity.sureButton.setEnabled(true);
		}
	}
}
