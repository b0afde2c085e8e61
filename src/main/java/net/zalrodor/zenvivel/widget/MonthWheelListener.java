/*
 * Rebuilds the DatePickerDialog's day wheel adapter when the month wheel changes, so the day range
 * matches the month's length.
 */
package net.zalrodor.zenvivel.widget;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 月份滚轮改变监听
 */
class MonthWheelListener implements OnWheelChangedListener {

    final DatePickerDialog picker;

    MonthWheelListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // Year and month are read back from the picker's wheels; the oldValue and newValue indexes
        // are not used.
        int year1 = picker.getYear();
        int month = picker.getMonth();
        // These are the 31-day months; 4, 6, 9 and 11 fall to the 30-day branch.
        if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7
                || month == 8) {
            picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 31));
        } else if (month != 2) {
            picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 30));
        } else {
            // Gregorian leap rule for February: 2024 and 2000 give 29 days, 1900 and 2023 give 28.
            if ((year1 % 4 == 0 && year1 % 100 != 0) || year1 % 400 == 0) {
                picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 29));
            } else {
                picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 28));
            }
        }
    }
}
