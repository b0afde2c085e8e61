/*
 * Shows an unopened red envelope, styled with the colour and picture from the application's
 * current red envelope data. openRed sends the envelope id from the intent to the server in a
 * ReceiveRedTask. On success it opens ReceiveRedResultActivity with the amount and closes this
 * screen; otherwise it shows the server's reason or a request-failed message. The activity
 * registers itself with the application's watch list, and the back key clears that list and
 * finishes.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.GetMyRedEnvelopes0525Output;
import ZenvivelServer.RedEnvelopeActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;

public class ReceiveRedActivity extends Activity{
	Context context;
	private EjyApp application;
	private RedEnvelopeActivity redPager;
	private String redId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.receive_red);
		context = this;
		ImageView redpagerbg = (ImageView) findViewById(R.id.redpagerbg);
		redpagerbg.setBackgroundResource(R.drawable.redpager1);
		application = (EjyApp) getApplication();
		// Registers with the application's watch list; the back key calls cleanWatchList.
		application.addWatch(this);
		redPager = application.getRedPager();
		parseTask();
		// Read after parseTask; only ReceiveRedTask uses it.
		redId = getIntent().getStringExtra("userRedenvelopeId");
		super.onCreate(savedInstanceState);
	}
	public void openRed(View v){
		new ReceiveRedTask().execute();
	}
	class ReceiveRedTask extends AsyncTask<Void, Void, Void> {
		private GetMyRedEnvelopes0525Output myRedEnvelopesOutput;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			// The id comes from the "userRedenvelopeId" extra and is null if the extra is missing.
			myRedEnvelopesOutput = ice.getMyRedEnvelopes0525(redId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Results that arrive after the activity starts finishing are dropped.
			if(!isFinishing()){
				// A missing reply or missing reasonOutputI shows the generic "request service
				// failed" toast; a reply with rst false shows the server's reason.
				if(myRedEnvelopesOutput!=null&&myRedEnvelopesOutput.reasonOutputI!=null){
					if(myRedEnvelopesOutput.reasonOutputI.rst){
						Intent intent = new Intent(context, ReceiveRedResultActivity.class);
						intent.putExtra("redMoeny", myRedEnvelopesOutput.money);
						context.startActivity(intent);
						finish();
					}else{
						Toast.makeText(context, myRedEnvelopesOutput.reasonOutputI.reason, Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(context, "请求服务失败", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	/**
	 * 
	 * （描述）ui处理
	 *
	 * @return void
	 */
	private void parseTask(){
		// Without red envelope data, the layout's default background and image stay as they are.
		if(redPager!=null){
			BitmapUtils  bitmapUtils = new BitmapUtils(context);
			if(!TextUtils.isEmpty(redPager.htmlBottomColor)){
				RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
				// The colour is stored without '#', so "FF0000" becomes "#FF0000"; a value
				// Color.parseColor rejects throws, is caught, and the default yellow stays.
				int d=Color.parseColor("#F9F8E4");//色值为黄色
				try {
					d=Color.parseColor("#"+redPager.htmlBottomColor);
				} catch (Exception e) {
					//去默认
				}
				mainlayout.setBackgroundColor(d);
			}
			if(!TextUtils.isEmpty(redPager.htmlPicUrl)){
				ImageView showImg = (ImageView) findViewById(R.id.showImg);
				bitmapUtils.display(showImg, redPager.htmlPicUrl);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean dealWith = false;
		switch (keyCode) {
		// Only the back key is consumed; other keys return false without calling super.onKeyDown.
		case KeyEvent.KEYCODE_BACK:
			application.cleanWatchList();
			finish();
			dealWith = true;
			break;
		default:
			break;
		}
		return dealWith;
	}
}
