// Stand-in for android-wheel's NumericWheelAdapter: the numbers minValue..maxValue as wheel items.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(minValue + index);
    }
}
