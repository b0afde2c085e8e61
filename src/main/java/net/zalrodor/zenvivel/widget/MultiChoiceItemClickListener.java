/*
 * Click handler for a MultiChoiceItem. The click is first offered to the item's itemClickListener
 * along with the current checked field, and a true return stops there. Otherwise the handler flips
 * the item's checked state.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MultiChoiceItemClickListener implements View.OnClickListener {

    final MultiChoiceItem multiChoiceItem;

    MultiChoiceItemClickListener(MultiChoiceItem multiChoiceItem) {
        this.multiChoiceItem = multiChoiceItem;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (multiChoiceItem.itemClickListener != null) {
            boolean preventDefault = multiChoiceItem.itemClickListener.onItemClick(multiChoiceItem, multiChoiceItem.checked);
            if (preventDefault)
                return;
        }

        if (multiChoiceItem.isChecked())
            multiChoiceItem.setChecked(false);
        else
            multiChoiceItem.setChecked(true);
    }
}
