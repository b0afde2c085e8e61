/*
 * Item click handler installed by MessageDialog.setItems on its list. Without an
 * ItemSelectListener, a tap only dismisses the dialog. Otherwise the listener receives the
 * position and the id; ItemAdapter makes the id equal to the position, so items[position] is the
 * chosen string.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DialogItemClickListener implements AdapterView.OnItemClickListener {

    final MessageDialog dialog;

    DialogItemClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (dialog.itemListener == null)
            dialog.dismiss();
        else {
            // Unlike the buttons, the listener runs before the optional dismiss, which happens
            // only when dismissOnClick is true.
            dialog.itemListener.onItemSelected(parent, view, position, id);
            if (dialog.dismissOnClick)
                dialog.dismiss();
        }
    }
}
