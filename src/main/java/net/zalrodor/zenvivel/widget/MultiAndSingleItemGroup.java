/*
 * LinearLayout that keeps its SingleChoiceItems in its own list, in the order addItem receives
 * them, and answers which one is checked.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选 - 单选 控件集合
 */

public class MultiAndSingleItemGroup extends LinearLayout {
	private ArrayList<SingleChoiceItem> items=new ArrayList<SingleChoiceItem>();
	
	public MultiAndSingleItemGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Use addItem rather than addView; only items added here are tracked by the lookups.
	 */
	public void addItem(SingleChoiceItem item){
		items.add(item);
		super.addView(item);
	}
	
	public SingleChoiceItem getCheckedSingleItem(){
		for (int i=0; i<items.size(); i++){
			SingleChoiceItem item=items.get(i);
			if (item.isChecked()){
				return item;
			}
		}
		
		return null;
	}

	public List<SingleChoiceItem> getSingleChoiceItems() {
		return items;
	}

	/**
	 * Returns the first checked item's value, or 0 when none is checked.
	 */
	public int getSingleChoiceValue(){
		int value=0;
		
		for (int i=0; i<items.size(); i++){
			SingleChoiceItem item=items.get(i);
			if (item.isChecked()){
				value=item.getValue();
				break;
			}
		}
		
		return value;
	}
	
	/**
	 * number is an index in add order; an out-of-range index throws IndexOutOfBoundsException.
	 */
	public void checkItem(int number)
	{
		items.get(number).setChecked(true);
	}
}
