/*
 * A LinearLayout item holding a checked flag and an int value, with listener hooks that other
 * classes in the package can read. Both constructors register a SingleChoiceItemClickListener on
 * the item, and uncheckOthers clears every other checked item listed by a MultiAndSingleItemGroup
 * parent, so within such a group this item can be left as the only checked one.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class SingleChoiceItem extends LinearLayout {
    boolean checked;
    int     value;
    private boolean                  twoState;
    private OnCheckStateChangeListener checkStateChangeListener;
    OnIndexChangeListener  indexChangeListener;
    OnItemClickListener    itemClickListener;

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isTwoState() {
        return this.twoState;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only a real change stores the flag and notifies the listener; setting the current value
     * again does nothing.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (this.checkStateChangeListener != null) {
                this.checkStateChangeListener.onCheckStateChange(this, checked);
            }
        }
    }

    /**
     * Despite its name, this stores an OnIndexChangeListener in indexChangeListener, not the
     * listener set by setOnCheckStateChangeListener.
     */
    public void setIsCheckStateChangeListener(OnIndexChangeListener listener) {
        this.indexChangeListener = listener;
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.checkStateChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTwoState(boolean twoState) {
        this.twoState = twoState;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public SingleChoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public SingleChoiceItem(Context context) {
        super(context);
        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(new SingleChoiceItemClickListener(this));
    }

    final void uncheckOthers() {
        //获取父布局
        View parentView = (View)getParent();
        // Without such a parent, including when the item is not attached to any parent, the method
        // returns and nothing is unchecked.
        if (!(parentView instanceof MultiAndSingleItemGroup)) {

            return;
        }

        List localList = ((MultiAndSingleItemGroup)parentView).getSingleChoiceItems();
        for (int i = 0; i < localList.size(); i++) {
            // Skips this item and items already unchecked, so setChecked(false), and with it each
            // listener call, happens only on items that were checked.
            if ((this == localList.get(i)) || (!((SingleChoiceItem)localList.get(i)).isChecked())) {
                continue;
            }
            ((SingleChoiceItem)localList.get(i)).setChecked(false);
        }
    }

    public static interface OnCheckStateChangeListener {
        public abstract void onCheckStateChange(SingleChoiceItem item, boolean checked);
    }

    public static interface OnIndexChangeListener {
        public abstract void onIndexChange(int value);
    }

    public static interface OnItemClickListener {
        public abstract boolean onItemClick(SingleChoiceItem item, boolean checked);
    }

}
