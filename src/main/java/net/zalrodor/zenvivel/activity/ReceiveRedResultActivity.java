/*
 * Shows the opened red envelope: the amount from the "redMoeny" extra goes into the money view and
 * two sentences that say how much it takes off a fuel payment. It styles the screen from the
 * application's red envelope data, like ReceiveRedActivity, and registers with the application's
 * watch list. The back key and the navigation bar's back both clear that list and finish;
 * toRedpagerDetail opens RedpagerDetail.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.RedEnvelopeActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.widget.Navigation;

public class ReceiveRedResultActivity extends Activity {
	Context context;
	private TextView moeny;
	private TextView desc;
	private RedEnvelopeActivity redPager;
	private EjyApp application;
	private String redMoeny;
	private Navigation navigation;
	private TextView redpagerDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.receive_red_result);
		context = this;
		ImageView redpagerbg = (ImageView) findViewById(R.id.redpagerbg);
		redpagerbg.setBackgroundResource(R.drawable.redpageropen);
		ImageView red_counps = (ImageView) findViewById(R.id.red_counps);
		red_counps.setBackgroundResource(R.drawable.redpager3);
		application = (EjyApp) getApplication();
		// Both exits below call cleanWatchList on the application.
		application.addWatch(this);
		redPager = application.getRedPager();

		parseTask();

		moeny = (TextView) findViewById(R.id.money);
		desc = (TextView) findViewById(R.id.desc);
		navigation = (Navigation) findViewById(R.id.navigation);
		// If the extra is missing, this is null, and the string concatenations below show the text
		// "null".
		redMoeny = getIntent().getStringExtra("redMoeny");
		moeny.setText(redMoeny);
		desc.setText("加油使用可立减" + redMoeny + "元");
		TextView getRed = (TextView) findViewById(R.id.getRed);
		getRed.setText("恭喜领取成功！加油可抵扣油费"+redMoeny+"元");
		TextView redpager_detail = (TextView) findViewById(R.id.redpager_detail);
		// setFlags replaces all of the paint's flags, so the underline becomes the only flag set.
		redpager_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		navigation.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				application.cleanWatchList();
				finish();
			}
		});
		super.onCreate(savedInstanceState);
	}

	/**
	 * 
	 * （描述）ui处理
	 *
	 * @return void
	 */
	private void parseTask() {
		if (redPager != null) {
			BitmapUtils bitmapUtils = new BitmapUtils(context);
			if (!TextUtils.isEmpty(redPager.htmlBottomColor)) {
				RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
				// Default yellow; the stored hex lacks '#', and an unparseable value is caught so
				// the default stays.
				int d = Color.parseColor("#F9F8E4");// 色值为黄色
				try {
					d = Color.parseColor("#" + redPager.htmlBottomColor);
				} catch (Exception e) {
					// 去默认
				}
				mainlayout.setBackgroundColor(d);
			}
			if (!TextUtils.isEmpty(redPager.htmlPicUrl)) {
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
	/**
	 * Opens the detail page without clearing the watch list, so this screen stays beneath it.
	 */
	public void toRedpagerDetail(View v){
		Intent intent = new Intent(this, RedpagerDetail.class);
		startActivity(intent);
	}
}
