/*
 * Runs a feedback screen whose list header is a text box for a new suggestion, with the user's
 * past suggestions and replies listed below through SuggestionAdapter. onCreate calls build to set
 * the layout and read the app version, then updateView to attach the header and an empty adapter
 * and to load the history when NetHelper allows it. submit rejects blank text, checks the network
 * and runs Submit, which sends the user ID, version and text. On success Submit reloads the
 * history, hides the keyboard and clears the box. The analytics agent is told of each resume and
 * pause.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.ReasonOutput;
import ZenvivelServer.UserSuggestionInput;
import ZenvivelServer.UserSuggestionReplyOutput;
import ZenvivelServer.UserSuggestionText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.Navigation;
import net.zalrodor.zenvivel.widget.SuggestionAdapter;

public class SuggestionActivity extends Activity {
	EditText suggestion;
	Navigation navigation;
	ListView listView;
	Context context;
	View input;
	SuggestionAdapter adapter;
	/**
	 * Read in build and handed to the adapter; it stays null if the package lookup throws.
	 */
	String appVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set first because Submit reads context for its package lookup.
		context = this;
		// build must come before updateView, which uses input, listView and appVersion that build
		// creates.
		build();
		updateView();
		super.onCreate(savedInstanceState);
	}
	
	public void back(View view) {
		this.finish();
	}

	// 创建框架
	protected void build() {
		setContentView(R.layout.list);
		navigation = (Navigation) findViewById(R.id.navigation);
		listView = (ListView) findViewById(R.id.list_list);
		input = LayoutInflater.from(this).inflate(R.layout.suggestion_input,
				null);
		try {
			PackageManager pm = this.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
			appVersion = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	// 提交信息
	public void submit(View view) {
		// suggestion is assigned in updateView; trim makes whitespace-only input count as empty.
		String text = suggestion.getText().toString().trim();
		if (text.equals("")) {
			Toast.makeText(this, "请输入反馈信息", Toast.LENGTH_SHORT).show();
		} else {
			// Submits only when NetHelper.state returns true; here the second argument is true,
			// while the history load in updateView passes false.
			if (NetHelper.state(this, true, null))
				new Submit().execute(text);
		}
	}

	// 更新界面
	protected void updateView() {
		suggestion = (EditText) input.findViewById(R.id.suggestion);
		// The header is added before setAdapter, which older Android releases require for header
		// views.
		listView.addHeaderView(input);
		// Starts with an empty array, so only the input header shows until SuggestionLogTask
		// returns.
		adapter = new SuggestionAdapter(this, new UserSuggestionText[0], appVersion);
		listView.setAdapter(adapter);
		if (NetHelper.state(this, false, null))
			new SuggestionLogTask().execute();
	}

	/** 提交 */
	class Submit extends AsyncTask<String, Void, ReasonOutput> {

		Dialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = Iu4ProgressDialog.createLoadingDialog(SuggestionActivity.this,
						"正在提交,请稍候", true, null);
				dialog.show();
			super.onPreExecute();
		}

		@Override
		protected ReasonOutput doInBackground(String... params) {
			Config config = new Config(SuggestionActivity.this);
			int userAccount = config.getUser_ID_Int();
			// Fallback version text sent when the package lookup throws.
			String appVersionName = "获取失败(android默认)";
			try {
				PackageManager pm = context.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
				appVersionName = pi.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			UserSuggestionInput input = new UserSuggestionInput(1, userAccount, appVersionName, params[0]);
			IceForE iceForE = new IceForE();
			return iceForE.userSuggestion(input);
		}

		@Override
		protected void onPostExecute(ReasonOutput result) {
			dialog.dismiss();
			if (result != null && result.rst) {
				Toast.makeText(SuggestionActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
				// Reloads the history so the new suggestion shows in the list.
				new SuggestionLogTask().execute();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(SuggestionActivity.this.getCurrentFocus().getWindowToken(),0);
				// The box is cleared only on success; after a failure the text stays for another
				// attempt.
				suggestion.setText(null);
				
			} else {
				Toast.makeText(SuggestionActivity.this, "反馈信息提交失败,请稍候再试", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}
	}
	
	/** 反馈日志 */
	class SuggestionLogTask extends AsyncTask<Void, Void, UserSuggestionReplyOutput> {

		@Override
		protected UserSuggestionReplyOutput doInBackground(Void... params) {
			Config config = new Config(SuggestionActivity.this);
			int userAccount = config.getUser_ID_Int();
			IceForE iceForE = new IceForE();
			UserSuggestionReplyOutput replyOutput = iceForE.userSuggestionReply(userAccount);
			return replyOutput;
		}

		@Override
		protected void onPostExecute(UserSuggestionReplyOutput result) {
			// A null result changes nothing and shows no message; a false rst shows the server's
			// reason text in a long toast.
			if(result != null) {
				if(result.outputI.rst) {
					adapter.setSuggestionTexts(result.userSuggestionISeq);	
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(SuggestionActivity.this, result.outputI.reason, Toast.LENGTH_LONG).show();
				}
			}
			super.onPostExecute(result);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics agent can follow time on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
