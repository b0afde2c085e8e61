/*
 * Shows year, month and day wheels inside an MDDialog and reports the chosen date through
 * OnTimeSetListener. init inflates the picker and sets up three cyclic wheels: years from 1900 to
 * the current year, months 1 to 12, and days 1 to 31. It then applies the starting date and places
 * the picker in a new MDDialog as its custom view. Changes to the year or month wheel swap the day
 * wheel's adapter for the right month length and clamp the day. Wheel positions are zero-based
 * offsets, so every getter and setter converts between an index and a calendar value.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Convert;

/**
 *
 * A year/month/day wheel picker shown in an MDDialog
 */
public class ScrollDatePicker {

    private View pickerView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;

    private OnTimeSetListener mListener;
    private MDDialog dialog;
    /**
     * Current year, used as the top of the year wheel's range.
     */
    private int maxYear;
    /**
     * Starting date from the constructor, read only by init; the getters read the wheels instead
     * of these fields.
     */
    int year;
    int month;
    int day;
    private String title;
    Context context;

    public ScrollDatePicker(Context context) {
        this.context = context;
        init();
    }

    public ScrollDatePicker(Context context, int year, int month, int day) {
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        init();
    }

    public void init() {
        pickerView = View.inflate(context, R.layout.scroll_datepicker, null);
        // One shared set of layout params, 40 dp high and centred, is passed to each wheel's
        // setCustemLL.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                Convert.dp2px(context, 40.0F));
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        yearWheel = (WheelView) pickerView.findViewById(R.id.year);
        yearWheel.setVisibleItems(3);
        yearWheel.setCustemLL(mLayoutParams);
        // The upper year comes from the clock in a fixed GMT+8 zone, so around the turn of a year
        // it can differ from the device's local year.
        Time t = new Time("GMT+8");
        t.setToNow();
        maxYear = t.year;
        // Index 0 is 1900 and the last index is maxYear - 1900, giving maxYear - 1900 + 1 items.
        yearAdapter = new NumericWheelAdapter(context, 1900, maxYear);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(true);
        // The year listener and the month listener run the same day-range logic, because
        // February's length depends on the year and the other months' lengths depend on the month.
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year = getYear();
                int month = getMonth();
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 31));
                        break;
                    case 2:
                        // Gregorian leap rule: 2000 is divisible by 400 and gets 29 days, 1900 is
                        // divisible by 100 but not by 400 and gets 28, and 2004 gets 29.
                        if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                            dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 29));
                        } else {
                            dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 28));
                        }
                        break;
                    // Months 4, 6, 9 and 11 reach this branch and get 30 days.
                    default:
                        dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 30));
                        break;
                }
                // Keeps the day index inside the new range: day 31 (index 30) with a 30-item
                // adapter becomes index 29, which is day 30.
                int dayCount = dayWheel.getViewAdapter().getItemsCount();
                if (dayWheel.getCurrentItem() >= dayCount) {
                    dayWheel.setCurrentItem(dayCount - 1);
                }
            }
        });

        monthWheel = (WheelView) pickerView.findViewById(R.id.month);
        monthWheel.setVisibleItems(3);
        monthWheel.setCustemLL(mLayoutParams);
        monthAdapter = new NumericWheelAdapter(context, 1, 12);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        // Same day-range and clamp logic as the year listener.
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year = getYear();
                int month = getMonth();
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 31));
                        break;
                    case 2:
                        if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                            dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 29));
                        } else {
                            dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 28));
                        }
                        break;
                    default:
                        dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 30));
                        break;
                }
                int dayCount = dayWheel.getViewAdapter().getItemsCount();
                if (dayWheel.getCurrentItem() >= dayCount) {
                    dayWheel.setCurrentItem(dayCount - 1);
                }
            }
        });

        dayWheel = (WheelView) pickerView.findViewById(R.id.day);
        dayWheel.setVisibleItems(3);
        dayWheel.setCustemLL(mLayoutParams);
        // Starts at 31 days; the year and month listeners replace this adapter when the chosen
        // month is shorter.
        dayAdapter = new NumericWheelAdapter(context, 1, 31);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCyclic(true);


        // The day is set last, so any day-range change made by the year and month listeners is
        // already in place when the day index is applied.
        setYear(year);
        setMonth(month);
        setDay(day);

        // The dialog is built after the wheels so that setCustomView can place the finished picker
        // inside it, which also hides the dialog's message area.
        dialog = new MDDialog(context);
        setTitle(title);
        setCustomView(pickerView);
    }

    public ScrollDatePicker setYear(int year) {
        // Converts a calendar year to a wheel index, so 2000 becomes item 100.
        yearWheel.setCurrentItem(year - 1900);
        return this;
    }

    public int getYear() {
        return yearWheel.getCurrentItem() + 1900;
    }

    public ScrollDatePicker setMonth(int month) {
        // Months are stored as index month - 1, so March is item 2.
        monthWheel.setCurrentItem(month - 1);
        return this;
    }

    public int getMonth() {
        return monthWheel.getCurrentItem() + 1;
    }

    public ScrollDatePicker setDay(int day) {
        dayWheel.setCurrentItem(day - 1);
        return this;
    }

    public int getDay() {
        return dayWheel.getCurrentItem() + 1;
    }


    public ScrollDatePicker setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public ScrollDatePicker setCustomView(View view) {
        dialog.setCustomView(view);
        return this;
    }

    public void setOnTimeSetLisntener(OnTimeSetListener listener) {
        mListener = listener;
        // The picker sets no cancel listener, so the confirm button installed here is the only
        // visible button; without this call the dialog has none.
        dialog.setConfirmListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Values are read from the wheels at click time, so the reported day is the
                // clamped one.
                mListener.onTimeSet(getYear(), getMonth(), getDay());
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public interface OnTimeSetListener {
        public void onTimeSet(int year, int manth, int day);
    }
}
