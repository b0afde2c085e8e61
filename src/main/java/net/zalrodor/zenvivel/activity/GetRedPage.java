/*
 * Shows a single vertically paged screen built from the getcoupons layout, with two drawables
 * applied as backgrounds. Two handlers with the View parameter open the detail screen and the
 * station list. One menu item ends the whole process.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.widget.VerticalPagerAdapter;

public class GetRedPage extends Activity {
	private VerticalViewPager verticalViewPager;
	/**
	 * Holds the pages in the order the pager shows them; only one is added, so index 0 is the only
	 * page.
	 */
	private List<View> listViews; // Tab页面列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getcoupons_main);
		verticalViewPager = (VerticalViewPager) findViewById(R.id.verticalViewPager);

		listViews = new ArrayList<View>();
		
		View pageView2 = getLayoutInflater().inflate(R.layout.getcoupons, null);
		ImageView redpagebg2 = (ImageView) pageView2.findViewById(R.id.redpagebg);
		redpagebg2.setBackgroundResource(R.drawable.red_page_2);
		
		RelativeLayout quanbg = (RelativeLayout) pageView2.findViewById(R.id.quanbg);
		quanbg.setBackgroundResource(R.drawable.red_page_1);
		
		listViews.add(pageView2);

		// The adapter gets the finished list, so every page must be added before this call.
		verticalViewPager.setAdapter(new VerticalPagerAdapter(listViews));
		verticalViewPager.setCurrentItem(0);

	}
	
	/** 头标点击监听 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			verticalViewPager.setCurrentItem(index);
		}
	};



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Item id 1 kills this app's own process and exits the VM; nothing after it runs.
		if (item.getItemId() == 1) {
			int p = android.os.Process.myPid();
			android.os.Process.killProcess(p);
			System.exit(0);

		}

		// Returning true for every item means the event is treated as handled, including for ids
		// other than 1.
		return true;
	}

	public void showDetail(View v) {
		Intent intent = new Intent(GetRedPage.this, RedpagerDetail.class);
		startActivity(intent);
	}

	public void showStations(View v) {
		Intent intent = new Intent(GetRedPage.this, StationLists.class);
		startActivity(intent);
	}
}
