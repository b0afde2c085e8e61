/*
 * Shows a static question-and-answer list, pairing R.array.question and R.array.answer by index in
 * each row. The row count is the number of questions, so the answer array needs at least as many
 * entries.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class QAActivity  extends Activity{
	
	Context context;
	private ListView listView;
	private String[] questions;
	private String[] answers;
	private QAAdapter qaActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qalayout);
		context = this;
		listView = (ListView) findViewById(R.id.list);
		questions = getResources().getStringArray(R.array.question);
		answers = getResources().getStringArray(R.array.answer);
		qaActivity = new QAAdapter();
		listView.setAdapter(qaActivity);
	}
	/**
	 * getItem and getItemId return placeholders, so rows are identified only by position.
	 */
	class QAAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return questions.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView = View.inflate(context, R.layout.items_qa, null);
			}
			// textq and texta are overwritten on every getView call and hold only the row bound
			// most recently.
			textq = (TextView) convertView.findViewById(R.id.textq);
			texta = (TextView) convertView.findViewById(R.id.texta);
			textq.setText(questions[position]);
			texta.setText(answers[position]);
			return convertView;
		}
		private TextView textq,texta;
		
	}
	
}
