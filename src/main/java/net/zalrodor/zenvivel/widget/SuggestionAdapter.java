/*
 * Supplies a list with one SuggestionItem per feedback entry, creating new rows or rebinding
 * recycled ones through updateView. A null array counts as zero rows.
 */
package net.zalrodor.zenvivel.widget;

import ZenvivelServer.UserSuggestionText;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** 
 * 反馈列表适配器
 */
public class SuggestionAdapter extends BaseAdapter {
	
	Context context;
	UserSuggestionText[] suggestionTexts;
	String appVersion;
	
	/**
	 * appVersion is handed on to every SuggestionItem this adapter creates.
	 */
	public SuggestionAdapter(Context context,  UserSuggestionText[] suggestionTexts, String appVersion) {
		super();
		this.context = context;
		this.suggestionTexts = suggestionTexts;
		this.appVersion = appVersion;
	}

	@Override
	public int getCount() {
		return suggestionTexts == null ? 0 : suggestionTexts.length;
	}

	@Override
	public Object getItem(int position) {
		// Has no bounds or null check and depends on the list asking only for positions below
		// getCount.
		return suggestionTexts[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow array order, not entries.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (this.suggestionTexts != null
				&& this.suggestionTexts.length != 0) {
				// A recycled view is cast to SuggestionItem, so the list must only hand back rows
				// made by this adapter.
				if(convertView == null){
					SuggestionItem item = new SuggestionItem(this.context, appVersion);
					item.updateView(this.suggestionTexts[position]);
					convertView = item;
					
				} else {
					SuggestionItem item = (SuggestionItem) convertView;
					item.updateView(this.suggestionTexts[position]);
				}
				view = convertView;
		}
		return view;
	}/**
	 * 设置数据源
	 * @param suggestionTexts
	 */
	public void setSuggestionTexts(UserSuggestionText[] suggestionTexts) {
		// Only swaps the array; the list refreshes after the caller calls notifyDataSetChanged.
		this.suggestionTexts = suggestionTexts;
	}
	

}
