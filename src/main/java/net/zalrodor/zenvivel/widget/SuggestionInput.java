/*
 * Compound control that inflates the suggestion input layout into itself and keeps the layout's
 * text field in suggestion.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.zalrodor.zenvivel.R;

/** 
 * 建议输入控件
 */
public class SuggestionInput extends LinearLayout {

	/**
	 * The layout's text field, set once in the constructor.
	 */
	EditText suggestion;
	public SuggestionInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		// Inflate into this control so the XML root's layout params are applied.
		View view = inflater.inflate(R.layout.suggestion_input, this, true);
		
		// With attachToRoot true, inflate returns this control, so the lookup searches the
		// inflated children.
		suggestion = (EditText) view.findViewById(R.id.suggestion_text);
		
	}

}
