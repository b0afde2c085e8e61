/*
 * One feedback row: it inflates item_suggestion as a child, and updateView fills in the date, the
 * suggestion text, a fixed sender label and one TextView per reply. Reply TextViews are kept in
 * replyTexts and reused across calls, so a recycled row creates new ones only when a suggestion
 * has more replies than it has shown before.
 */
package net.zalrodor.zenvivel.widget;

import ZenvivelServer.UserSuggestionReply;
import ZenvivelServer.UserSuggestionText;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DateUtil;

public class SuggestionItem extends LinearLayout {

	TextView suggestion, suggestionDate, suggestionVersion;
	LinearLayout reply;
	/**
	 * Reusable reply views, created the first time a suggestion with replies is bound; the list
	 * grows to the largest reply count seen.
	 */
	List<TextView> replyTexts;
	String appVersion;
	Context context;
	
	
	public SuggestionItem(Context context, String appVersion) {
		super(context);
		this.context = context;
		this.appVersion = appVersion;
		initialize(context);
	}
	
	/** 
	 * 初始化视图
	 * @param context
	 */
	private void initialize(Context context){
		LayoutInflater inflate = LayoutInflater.from(context);
		// Inflated with no parent, so the XML root's layout params are not applied before addView.
		View view = inflate.inflate(R.layout.item_suggestion, null);
		
		suggestion = (TextView) view.findViewById(R.id.suggestion);
		suggestionDate = (TextView) view.findViewById(R.id.suggestion_date);
		suggestionVersion = (TextView) view.findViewById(R.id.suggestion_Version);
		
		reply = (LinearLayout) view.findViewById(R.id.reply);
		
		addView(view);
	}
	
	
	
	public void updateView(UserSuggestionText suggestionText){
		String date = DateUtil.refFormatNowDate(suggestionText.suggestionDate);
		suggestionDate.setText(date);
		suggestion.setText(suggestionText.suggestion);
		suggestion.setTextColor(Color.BLACK);
		
		// Detaches the previous reply views so the cached ones can be added again below without an
		// error for already having a parent.
		reply.removeAllViews();
		
		UserSuggestionReply[] replys= suggestionText.userSuggestionReplyISeq;
		
		// The sender label is fixed text, not the suggestion's data.
		suggestionVersion.setText("我");
		
		if(replys != null && replys.length > 0){
			
			if(replyTexts == null)
				replyTexts = new ArrayList<TextView>();
			
			
			
			// Example: a first bind with 3 replies creates 3 views; a later bind with 2 reuses the
			// first 2 and leaves the third cached but detached.
			for(int i = 0; i < replys.length; i++){
				TextView text;
				if(i < replyTexts.size()){
					text = replyTexts.get(i);
				} else {
					text = new TextView(context);
					replyTexts.add(text);
				}
				text.setText("IU团队回复：" + replys[i].suggestionReply);
				// The reply colour is looked up from resources again for every reply.
				text.setTextColor(context.getResources().getColor(R.color.suggestion_font_color));
				
				reply.addView(text);
			}
			
			
			
		}
		
	}

}
