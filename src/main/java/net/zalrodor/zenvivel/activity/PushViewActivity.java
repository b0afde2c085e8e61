package net.zalrodor.zenvivel.activity;

import UserMessageServer.UserMessage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;

/**
 * 推送消息详情：显示 PushHistory 传来的一条消息（extra "data"）的标题、时间和内容。
 */
public class PushViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_view);
		UserMessage userMessage = (UserMessage) getIntent().getSerializableExtra("data");
		TextView title = (TextView) findViewById(R.id.title);
		TextView time = (TextView) findViewById(R.id.time);
		TextView content = (TextView) findViewById(R.id.content);
		if (userMessage != null) {
			title.setText(userMessage.title);
			time.setText(userMessage.createTime);
			content.setText(userMessage.context);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void back(View v) {
		finish();
	}
}
