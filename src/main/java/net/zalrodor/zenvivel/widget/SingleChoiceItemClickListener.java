/*
 * Click handler for a SingleChoiceItem. It reports the item's value to indexChangeListener, then
 * offers the click to itemClickListener, where a true return skips the rest. It then sets the
 * checked state, and if the item ends up checked, calls uncheckOthers so only one item stays
 * selected.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SingleChoiceItemClickListener implements View.OnClickListener {

    final SingleChoiceItem singleChoiceItem;

    SingleChoiceItemClickListener(SingleChoiceItem singleChoiceItem) {
        this.singleChoiceItem = singleChoiceItem;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // This fires even when itemClickListener later prevents the default, so it also sees
        // clicks that change nothing.
        if (singleChoiceItem.indexChangeListener != null)
            singleChoiceItem.indexChangeListener.onIndexChange(singleChoiceItem.value);

        if (singleChoiceItem.itemClickListener != null) {
            boolean preventDefault;
            preventDefault = singleChoiceItem.itemClickListener.onItemClick(singleChoiceItem, singleChoiceItem.checked);
            if (preventDefault)
                return;
        }

        // A two-state item toggles, so clicking a checked item clears it; any other item is always
        // set to checked.
        if (singleChoiceItem.isTwoState())
            singleChoiceItem.setChecked(!singleChoiceItem.isChecked());
        else
            singleChoiceItem.setChecked(true);

        if (singleChoiceItem.isChecked())
            singleChoiceItem.uncheckOthers();
    }
}
