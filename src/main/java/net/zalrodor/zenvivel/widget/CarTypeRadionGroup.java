/*
 * Keeps a typed list of car-type radio buttons next to the base group, so callers can read the
 * value of the first checked button or check one by its position in the order the buttons were
 * added.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CarTypeRadionGroup extends MultiAndSingleItemGroup {

    private ArrayList<CarTypeRadioButton> buttons = new ArrayList<CarTypeRadioButton>();

    public CarTypeRadionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItem(CarTypeRadioButton ctb) {
        buttons.add(ctb);
        super.addItem(ctb);

    }

    public ArrayList<CarTypeRadioButton> getChild() {
        return buttons;
    }

    /**
     * Scans in insertion order and returns the value of the first checked button found; returns 0
     * when nothing is checked or no buttons were added.
     */
    public int getCheckItemValue() {
        int value = 0;
        for (int i = 0; i < buttons.size(); i++) {
            CarTypeRadioButton button = buttons.get(i);
            if (button.isChecked()) {
                value = button.getValue();
                break;
            }
        }
        return value;
    }

    /**
     * The index counts addItem calls from 0, and an index out of range throws
     * IndexOutOfBoundsException from the list.
     */
    public void checkItem(int index) {
        buttons.get(index).setChecked(true);
    }

}
