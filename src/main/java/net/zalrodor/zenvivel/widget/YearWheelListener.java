/*
 * Recomputes the DatePickerDialog's day wheel range when the year wheel changes. Only February's
 * length depends on the year, so a move from 2023 to 2024 switches it from 28 to 29 days.
 */
package net.zalrodor.zenvivel.widget;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 年份滚轮改变监听
 */
class YearWheelListener implements OnWheelChangedListener {

    final DatePickerDialog picker;

    YearWheelListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i1) {
        // Both values are read back from the wheels; the index parameters are unused.
        int year1 = picker.getYear();
        int month = picker.getMonth();
        if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12
                || month == 7 || month == 8) {
            picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 31));
        } else if (month != 2) {
            picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 30));
        } else {
            // A year is leap when divisible by 4 but not by 100, or when divisible by 400: 2000 is
            // leap, 1900 is not.
            if ((year1 % 4 == 0 && year1 % 100 != 0) || year1 % 400 == 0) {
                picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 29));
            } else {
                picker.dayWheel.setViewAdapter(new NumericWheelAdapter(picker.context, 1, 28));
            }
        }
    }
}
