/*
 * Lists the user's coupons page by page, loading the next page when the list is scrolled to its
 * footer and stopping once a page comes back empty. GetPrsents fetches page lastPage through
 * IceForE. Page 1 replaces the prizes list behind a blocking dialog, while later pages are
 * appended and signalled only by the footer's progress bar. The scroll listener, the task and
 * onActivityResult share the state held in lastPage, loading and loadOver. Returning OK from the
 * coupon-code exchange screen resets that state and reloads from page 1.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.MyCouponInfoVone0918;
import ZenvivelServer.QueryMyCouponOutput0918;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

/**
 * 我的红包
 */
public class MyPresent extends Activity {
	Context mContext;

	private ListView list;
	private myAdapter adapter;
	private List<MyCouponInfoVone0918> prizes;
	private View endRootView;
	private ProgressBar endLoadProgressBar;
	private TextView endLoadTipsTextView;
	private CharSequence endLoadTips;

	// 第1页
	int lastPage = 1;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.mypresent);
		mContext = this;
		list = (ListView) findViewById(R.id.list);
		endRootView = View.inflate(mContext, R.layout.glistview_footer, null);
		endRootView.setVisibility(View.GONE);
		endLoadProgressBar = (ProgressBar) endRootView
				.findViewById(R.id.pull_to_refresh_progress);
		endLoadTipsTextView = (TextView) endRootView
				.findViewById(R.id.load_more);
		// Keeps the footer's original text so that loadMore can restore it after the "no more
		// coupons" text has replaced it.
		endLoadTips = endLoadTipsTextView.getText();
		list.addFooterView(endRootView);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount includes the footer view, so this fires when the footer itself has
				// scrolled into view and scrolling has stopped.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					if (!loading && !loadOver)
						loadMore();
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		new GetPrsents().execute();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Resetting both flags makes the next task replace the list with page 1 and allows
			// paging again.
			lastPage = 1;
			loadOver = false;
			new GetPrsents().execute();
		}
	}

	/**
	 * Set for the lifetime of a GetPrsents task, so repeated scroll stops cannot start a second
	 * concurrent page load.
	 */
	boolean loading = false;
	/**
	 * Set once a page returns no coupons; after that, scrolling to the end never loads again until
	 * onActivityResult clears it.
	 */
	boolean loadOver = false;

	private void loadMore() {
		endLoadProgressBar.setVisibility(View.VISIBLE);
		endLoadTipsTextView.setText(endLoadTips);
		endRootView.setVisibility(View.VISIBLE);
		new GetPrsents().execute();
	}

	/**
	 * 获取卡劵
	 * 
	 * @param view
	 */
	public void toExchangeCouponCode(View view) {
		Intent intent = new Intent(this, CouponCodeExchange.class);
		startActivityForResult(intent, 99);
	}

	class GetPrsents extends AsyncTask<Void, Void, QueryMyCouponOutput0918> {
		private Dialog createLoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only the first page shows the blocking dialog; later pages rely on the footer
			// progress set up by loadMore.
			loading = true;
			if (lastPage == 1) {
				createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(
						mContext, "正在获取...", true, null);
				createLoadingDialog.setCanceledOnTouchOutside(false);
				createLoadingDialog.show();
			}
		}

		@Override
		protected QueryMyCouponOutput0918 doInBackground(Void... params) {
			Config config = new Config(mContext);
			int user_ID_Int = config.getUser_ID_Int();
			IceForE ice = new IceForE();
			QueryMyCouponOutput0918 queryUserPrize = ice.queryMyCoupon0918(
					user_ID_Int + "", lastPage);
			return queryUserPrize;
		}

		@Override
		protected void onPostExecute(QueryMyCouponOutput0918 result) {
			super.onPostExecute(result);
			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			loading = false;
			if (result != null && result.reasonOutputI.rst) {
				Config config = new Config(MyPresent.this);
				SharedPreferences.Editor edit = config.edit();
				// Stores the server's highest user coupon id in the Config preferences on every
				// successful page.
				edit.putInt("MAX_MERCHANDISEID", result.maxUserCouponId);
				edit.commit();
				// 第1页的数据替换原有列表
				if (prizes == null || lastPage == 1) {
					prizes = result.myCouponInfoVonePrizeAllListI;
				} else {
					for (int i = 0; i < result.myCouponInfoVonePrizeAllListI
							.size(); i++) {
						prizes.add(result.myCouponInfoVonePrizeAllListI.get(i));
					}
				}

				// A non-empty page moves to the next page number, e.g. pages 1 and 2 with coupons
				// leave lastPage at 3; an empty page 3 then sets loadOver and shows the end text.
				if (result.myCouponInfoVonePrizeAllListI.size() > 0) {
					lastPage++;
					endRootView.setVisibility(View.GONE);
				} else {
					loadOver = true;
					endRootView.setVisibility(View.VISIBLE);
					endLoadProgressBar.setVisibility(View.GONE);
					endLoadTipsTextView.setText("没有更多的优惠券了~");
				}
				// The adapter reads the prizes field, so after page 1 replaces the list a notify
				// is enough.
				if (adapter == null) {
					adapter = new myAdapter();
					list.setAdapter(adapter);
				}else {
					adapter.notifyDataSetChanged();
				}
			} else if (result == null) {
				endRootView.setVisibility(View.GONE);
				Toast.makeText(mContext, "无法获取优惠券信息", Toast.LENGTH_SHORT).show();
			} else {
				endRootView.setVisibility(View.GONE);
				Toast.makeText(mContext, result.reasonOutputI.reason,
						Toast.LENGTH_SHORT).show();
			}
		}
	}


	class myAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return prizes.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		private TextView currency;
		private TextView couponMoney;
		private LinearLayout couponRulesLayout;
		private TextView[] couponRules;
		private RelativeLayout bottom;
		private TextView couponName;
		private TextView expireDate;
		private ImageView expireImage;
		private LinearLayout useRule;
		private MyCouponInfoVone0918 myCouponInfoVone;
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(null == convertView){
				convertView = View.inflate(mContext, R.layout.present_items, null);
			}		
			myCouponInfoVone = prizes.get(position);
			Log.i("VALUE_GET_VIEW"+position, myCouponInfoVone.value);
			currency = (TextView) convertView.findViewById(R.id.currency);
			couponMoney = (TextView) convertView.findViewById(R.id.money);
			couponRulesLayout = (LinearLayout) convertView.findViewById(R.id.coupon_rules);
			bottom = (RelativeLayout) convertView.findViewById(R.id.bottom);
			couponName = (TextView) convertView.findViewById(R.id.coupon_name);
			expireDate = (TextView) convertView.findViewById(R.id.expiry_date);
			expireImage = (ImageView) convertView.findViewById(R.id.expiry_image);
			useRule = (LinearLayout) convertView.findViewById(R.id.use_rule);
			
			//对控件属性赋值
			int color = Color.parseColor("#" + myCouponInfoVone.color);
			currency.setTextColor(color);
			couponMoney.setTextColor(color);
			couponMoney.setText(myCouponInfoVone.value);
			
			List<String> couponRuleList = myCouponInfoVone.couponRuleListI;
			// Recycled rows still hold the rule views of their previous coupon, so the layout is
			// cleared before new ones are added.
			couponRulesLayout.removeAllViews();
			if(null != couponRuleList && couponRuleList.size() > 0) {
				couponRules = new TextView[couponRuleList.size()];
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// At most three rules are added, however many the coupon carries.
				for (int i = 0; i < couponRuleList.size() && i < 3; i++) {
					couponRules[i] = new TextView(mContext);
					couponRules[i].setTextColor(color);
					couponRules[i].setText(couponRuleList.get(i));
					couponRulesLayout.addView(couponRules[i]);
				}
			}
			((GradientDrawable)bottom.getBackground()).setColor(color);
			couponName.setText(myCouponInfoVone.limitExplain);
			expireDate.setText(myCouponInfoVone.limitTime);
			// state 为 2 表示优惠券已失效
			if(myCouponInfoVone.state == 2) {
				expireImage.setVisibility(android.view.View.VISIBLE);
			}else {
				expireImage.setVisibility(android.view.View.GONE);
			}
			
			useRule.setVisibility(android.view.View.GONE);
			// Shows the usage-rule link under the last coupon that is still valid: either the
			// final row when it is not expired, or a non-expired row whose next row has state 2.
			// Because && binds first, the next row is only read when the current one is not
			// expired and is not the last row.
			if(position == prizes.size() - 1 && myCouponInfoVone.state != 2 
					|| (myCouponInfoVone.state != 2 && prizes.get(position + 1).state == 2)) {
				useRule.setVisibility(android.view.View.VISIBLE);
			}
			return convertView;
		}
	}
	
	/**
	 * 优惠券使用规则
	 * @param view
	 */
	public void toUseRule(View view) {
		Intent intent = new Intent(this, CouponUseRuleActivity.class);
		startActivity(intent);
	}
}
