/*
 * Shows the installed app version and lets the user check a server for a newer one. onCreate reads
 * versionName from the package manager before build() puts it into the label. The check button,
 * when NetHelper allows it, starts the check task: it shows a loading dialog, fetches version data
 * through IceForE on a worker thread, and then compares the installed and remote versions with
 * compareVersion. When the remote version is newer, VersionReleaseDialog builds the notes view
 * inside an IuDialog, whose upgrade button sends a broadcast through BroadcastReceiverMaker. The
 * remaining handlers open a web page, the dialer or a Weibo page, and report resume and pause to
 * the analytics agent.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.GetNewVersionOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.BroadcastReceiverMaker;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;

import java.math.BigInteger;

public class AboutActivity extends Activity {
	TextView versionTxt;
	private TextView appversion;
	private String versionName;
	ImageView logo;
	Bitmap logoBmp;
	TextView hotline;
	Context context;
	VersionReleaseDialog mReleaseDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept as a field so that the inner check task can show toasts against this activity.
		context = this;
		// The lookup runs before build() because build() writes versionName into the label; if the
		// lookup throws, versionName stays null and the concatenation prints "null".
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(),0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		build();
		updateView();
	}
	Button checkNewVersion;
	protected void build() {
		setContentView(R.layout.about);
		versionTxt = (TextView) findViewById(R.id.appversion);
		logo = (ImageView)findViewById(R.id.about_logo);
		appversion = (TextView)findViewById(R.id.appversion);
		TextView tv = (TextView)findViewById(R.id.underline1);
		// setFlags replaces the whole flag set of each paint with the underline flag alone.
		tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		TextView tv2 = (TextView)findViewById(R.id.underline2);
		tv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		TextView tv3 = (TextView)findViewById(R.id.underline3);
		tv3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		appversion.setText("版本号:"+versionName);
		checkNewVersion = (Button) findViewById(R.id.checkNewVersion);
		checkNewVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Every click creates a fresh task, because an AsyncTask instance can be executed
				// only once; no task starts when NetHelper.state returns false.
				if(NetHelper.state(AboutActivity.this, true, "您的网络有些问题哦,请稍后进行更新")){
					new check().execute();
				}
			}
		});
	}
	/**
	 * Runs in three phases: onPreExecute and onPostExecute on the UI thread around doInBackground
	 * on a worker thread, so the network call never blocks the screen.
	 */
	class check extends AsyncTask<Void, Void, GetNewVersionOutput>
	{
		Dialog dialog;
		@Override
		protected void onPreExecute() {
			dialog = Iu4ProgressDialog.createLoadingDialog(AboutActivity.this, "正在检查新版本，请稍候...", true, null);
			dialog.show();
			super.onPreExecute();
		}
		@Override
		protected GetNewVersionOutput doInBackground(Void... params) {
			Config config = new Config(AboutActivity.this);
			IceForE ice = new IceForE();
			// The result may be null, which onPostExecute treats as a failure.
			GetNewVersionOutput getNewVersion = ice.GetNewVersion();
			return getNewVersion;
		}
		@Override
		protected void onPostExecute(GetNewVersionOutput result) {
			// The spinner is dismissed before any branch, so it never outlives the result,
			// whichever message follows.
			if(dialog != null && dialog.isShowing()) 
				dialog.dismiss();
			// Success needs a non-null result, a non-null outputI and rst true; anything else
			// falls to the failure toast in the else branch.
			if (result != null && result.outputI != null && result.outputI.rst) {
				try {
					String version = "";
					String versiondes = "";
					String updateContextName = "";
					// A null result.version leaves version empty, so neither the dialog nor the
					// "already latest" toast appears.
					if (result.version != null) {						
						// The comparison is part by part, numerically where both parts are
						// digits: "1.9" is older than "1.10".
						if (compareVersion(versionName, result.version) < 0) {
							version = "检查到新版本" + result.version + "! 您是否要升级？";
							versiondes = result.versionD;
							updateContextName = "更新内容";
						}else {
							Toast.makeText(context, "您当前版本已是最新版本", Toast.LENGTH_SHORT).show();
						}
					}
					// version is non-empty only when compareVersion returned a negative value, so
					// the dialog appears only for a newer remote version.
					if (!TextUtils.isEmpty(version)) {
						mReleaseDialog = new VersionReleaseDialog(AboutActivity.this);
						View mView = mReleaseDialog.getView(AboutActivity.this, version, versiondes, updateContextName);
						 IuDialog iudialog = new IuDialog(AboutActivity.this);
					        iudialog.setCustomView(mView);
					        iudialog.setYesClickListener("升级", new IuDialog.OnButtonClickLister() {
					            @Override
					            public void onClick(View view) {
					                // The upgrade is not done here; this only sends a broadcast
					                // for a receiver to act on.
					                BroadcastReceiverMaker.sendUPDATE_APPBroadCast(AboutActivity.this);
					            }
					        });
					        iudialog.setNoClickListener("下次再说", null);
					        iudialog.show();
					}
				}catch (Exception e) {
					Toast.makeText(AboutActivity.this, "检查更新失败,请稍候再试", Toast.LENGTH_SHORT).show();	
				}
			}else{
				Toast.makeText(AboutActivity.this, "检查更新失败,请稍候再试", Toast.LENGTH_SHORT).show();	
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * 点击后显示新版本信息的dialog
	 */
	class VersionReleaseDialog extends LinearLayout {
		/**
		 * The constructor inflates a layout, but getView inflates a fresh one and overwrites
		 * mView, so the dialog shows the view that getView returns.
		 */
		private VersionReleaseDialog(Context context) {
			super(context);
			mContext = context;
			mView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_version, null);
		}

		Context mContext;
		View mView;
		TextView versionNum;
		TextView updateContextName;
		TextView versionContext;
		TextView isOkdown;

		String v, vdes, uName;

		public View getView(Context c, String version, String versiondes, String updateWhat) {
			mContext = c;
			mView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_version, null);
			versionNum = (TextView)mView. findViewById(R.id.versionNum);
			updateContextName = (TextView)mView. findViewById(R.id.updateContextName);
			versionContext = (TextView)mView. findViewById(R.id.versionContext);
			isOkdown = (TextView)mView. findViewById(R.id.isOkdown);
			// isOkdown is hidden only when the check button's tag equals "no"; a null tag or any
			// other tag leaves it visible.
			String tag = (String) checkNewVersion.getTag();
			if ("no".equals(tag)) {
				isOkdown.setVisibility(View.GONE);
			}else{
				isOkdown.setVisibility(View.VISIBLE);
			}
			versionNum.setText(version);
			updateContextName.setText(updateWhat);
			versionContext.setText(versiondes);
			return mView;
		}
	}
	/**
	 * Returns a negative, zero or positive value rather than exactly -1 or 1. Missing parts count
	 * as "0", so "2.1" against "2.1.0" gives 0. BigInteger handles long digit runs without
	 * overflow. If either part is not all digits, the parts are compared as strings: "2a" against
	 * "10" is positive because '2' sorts after '1'.
	 */
	private int compareVersion(String a, String b) {
		// The dot is escaped because split takes a regex, and a bare "." would match every
		// character.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int c;
			if (x.matches("\\d+") && y.matches("\\d+")) {
				c = new BigInteger(x).compareTo(new BigInteger(y));
			} else {
				c = x.compareTo(y);
			}
			if (c != 0) return c;
		}
		return 0;
	}
	/**
	 * Takes a View so that it fits the signature of a layout onClick handler.
	 */
	public void back(View v)
	{
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume and onPause report as a pair, so that the analytics agent can time each visit.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void updateView() {
		
	}
	// 跳转到官网
	public void toZalroDor(View view){
		// The page opens only when NetHelper.state returns true; a null message is passed in place
		// of custom text.
		if(NetHelper.state(this, true, null)){
			Uri uri=Uri.parse("http://www.company-site.example"); 
			startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
		}
	}
	// 拨打热线电话
	public void toCall(View view){
		// ACTION_DIAL only fills in the dialer and does not place the call, so the user still has
		// to confirm it.
		Intent intent =new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:"+"4000000000"));
		startActivity(intent);
	}
	public void toWeiBo(View view){
		if(NetHelper.state(this, true, null)){
			Uri uri=Uri.parse("http://weibo.com/u/1000000000"); 
			startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
		}
	}
}
