/*
 * Confirm-button handler installed by DatePickerDialog.setOnTimeSetLisntener: on a click it passes
 * the event to VdsAgent, reports the wheels' current year, month and day to the picker's listener,
 * then dismisses the dialog.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfirmClickListener implements View.OnClickListener {

    final DatePickerDialog picker;

    ConfirmClickListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        picker.listener.onDateSet(picker.getYear(),picker.getMonth(),picker.getDay());
        picker.dialog.dismiss();
    }
}
