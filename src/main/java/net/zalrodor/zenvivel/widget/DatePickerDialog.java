/*
 * Wraps three cyclic number wheels in a ConfirmDialog (year 1900 to the current year, month 1 to
 * 12, day 1 to 31) and maps between calendar values and wheel indexes. init() builds the wheels
 * and positions them from the year, month and day fields. It then creates the dialog and hands it
 * the inflated view, so dialog exists before any setter that touches it runs. The year and month
 * wheels carry listeners that swap the day wheel's adapter to match the month's length.
 * setOnTimeSetLisntener installs the confirm handler, which reads the three getters and closes the
 * dialog.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DensityUtils;

/**
 * 选择日期对话框
 */
public class DatePickerDialog {

    /**
     * Kept package-visible because the wheel listeners build new day adapters from it.
     */
    Context context;

    /**
     * Upper bound of the year wheel, read once per init() call.
     */
    private int currentYear;

    /**
     * 初始年
     */
    int year;

    /**
     * 初始月
     */
    int month;

    /**
     * 初始日
     */
    int day;

    /**
     * 标题
     */
    private String title;

    /**
     * Created in init(); setTitle, setContentView, show and setOnTimeSetLisntener all dereference
     * it.
     */
    ConfirmDialog dialog;

    OnTimeSetListener listener;

    /**
     * Package-visible so the year and month listeners can replace its adapter.
     */
    WheelView dayWheel;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private View contentView;


    public DatePickerDialog(Context context, int year, int month, int day) {
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;

        init();
    }

    public DatePickerDialog(Context context) {
        this.context = context;

        init();
    }

    public void init() {
        contentView = View.inflate(context, R.layout.scroll_datepicker, null);
        // One 40dp-high, horizontally centred layout shared by all three wheels.
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 40.0F));
        rlp.gravity = Gravity.CENTER_HORIZONTAL;

        //初始化 year
        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        yearWheel.setVisibleItems(3);
        yearWheel.setCustemLL(rlp);

        // The current year is taken in the GMT+8 zone, not the device zone.
        Time time = new Time("GMT+8");
        time.setToNow();
        currentYear = time.year;

        yearAdapter = new NumericWheelAdapter(context, 1900, currentYear);

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(true);
        yearWheel.addChangingListener(new YearWheelListener(this));

        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        monthWheel.setVisibleItems(3);
        monthWheel.setCustemLL(rlp);

        monthAdapter = new NumericWheelAdapter(context, 1, 12);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        monthWheel.addChangingListener(new MonthWheelListener(this));

        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        dayWheel.setVisibleItems(3);
        dayWheel.setCustemLL(rlp);

        dayAdapter = new NumericWheelAdapter(context, 1, 31);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCyclic(true);

        // Fields are converted to indexes: for example 1990-05-17 selects year index 90, month
        // index 4 and day index 16.
        setYear(this.year);
        setMonth(this.month);
        setDay(this.day);

        dialog = new ConfirmDialog(context);

        setTitle(title);
        setContentView(contentView);
    }

    /**
     * 显示对话框
     */
    public void show() {
        Dialog dialog = this.dialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * 时间修改监听
     */
    public void setOnTimeSetLisntener(OnTimeSetListener listener) {
        this.listener = listener;
        // Each call installs a fresh ConfirmClickListener bound to this picker.
        dialog.setConfirmListener(new ConfirmClickListener(this));
    }


    public interface OnTimeSetListener {
        void onDateSet(int year, int month, int day);
    }

    /**
     * 设置日
     */
    public DatePickerDialog setDay(int day) {
        // Day and month wheels start at 1, so the index is the value minus 1.
        dayWheel.setCurrentItem(day - 1);
        return this;
    }

    /**
     * 设置月
     */
    public DatePickerDialog setMonth(int month) {
        monthWheel.setCurrentItem(month - 1);
        return this;
    }

    /**
     * 设置年
     */
    public DatePickerDialog setYear(int year) {
        // The index is year - 1900, the adapter's first value; getYear adds it back.
        yearWheel.setCurrentItem(year - 1900);
        return this;
    }

    /**
     * 获取日
     */
    public int getDay() {
        return dayWheel.getCurrentItem() + 1;
    }

    /**
     * 获取月
     */
    public int getMonth() {
        return monthWheel.getCurrentItem() + 1;
    }

    /**
     * 获取年
     */
    public int getYear() {
        return yearWheel.getCurrentItem() + 1900;
    }

    /**
     * 设置标题
     */
    public DatePickerDialog setTitle(String title) {
        dialog.setTitleText(title);
        return this;
    }

    /**
     * 设置内容
     */
    public DatePickerDialog setContentView(View view) {
        dialog.setCustomView(view);
        return this;
    }
}
