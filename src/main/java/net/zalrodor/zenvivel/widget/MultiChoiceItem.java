/*
 * Two-state LinearLayout item. Tapping it flips checked, which an OnItemClickListener can veto,
 * and every actual change of state is reported to an OnCheckStateChangeListener.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 多选控件，只有选中，非选中，无中间态
 */
public class MultiChoiceItem extends LinearLayout {
	OnItemClickListener itemClickListener;
    boolean checked;
    private OnCheckStateChangeListener checkStateListener;
	/**
	 * Integer tag set by setValue; 0 until set.
	 */
	private int value;
	
	public int getValue(){
		return value;
	}
	
	public MultiChoiceItem(Context context) {
		super(context);
		// Both constructors install the toggling click listener; a later setOnClickListener call
		// replaces it, and tapping no longer toggles.
		initClickListener();
	}

	public MultiChoiceItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClickListener();
	}

	public void setCheckStateChangeListener(OnCheckStateChangeListener listener)
	{
		this.checkStateListener = listener;
	}
	
    public void setChecked(boolean checked) {
        // Setting the current state again does nothing and notifies no one; a real change is
        // reported whether it came from a tap or from code.
        if (this.checked != checked) {
            this.checked = checked;
            if (checkStateListener != null) {
                checkStateListener.onCheckStateChanged(this, this.checked);
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
   	 this.itemClickListener=itemClickListener;
    }
    public void setValue(int value) {
    	this.value=value;
    }
    
    private void initClickListener()
    {
    	// A tap toggles checked. With an item listener, the listener gets the proposed state, and
    	// the toggle happens only if it returns true. Taps go through setChecked, so
    	// checkStateListener is notified of them.
    	this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					if (itemClickListener.onItemClick(MultiChoiceItem.this, !checked)) {
						setChecked(!checked);
					}
				} else {
					setChecked(!checked);
				}
			}
		});
    }
    
    public boolean isChecked()
    {
    	return this.checked;
    }
    
    public static interface OnCheckStateChangeListener {
	        /**
	         * Called after the checked field has been updated, with the new state.
	         */
	        void onCheckStateChanged(MultiChoiceItem item, boolean isChecked);
	}
	/**
	 * 监听点击事件
	 */
    public static interface OnItemClickListener{
    	/**
    	 * Gets the state the tap would set; returning false keeps the current state.
    	 */
    	boolean onItemClick(MultiChoiceItem v, boolean isChecked);
    }
}
