/*
 * Lists every order record passed in the intent under "queryOrderPayInfoList", one
 * NearOrderInfoItem row per element. The inner adapter reads the activity's list field directly,
 * so that field must be set in onCreate before the ListView asks for rows.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryOrderPayInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.NearOrderInfoItem;
import net.zalrodor.zenvivel.utils.Convert;

/**
 * 最近订单信息更多页面
 *
 */
public class UserNearOrderInfoMore extends FragmentActivity{

	private ListView orderListView;
	private List queryOrderPayInfoList;
	Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_status_list);
		mContext =this;
		
		orderListView = (ListView) findViewById(R.id.listOrder);
	
		Intent intent = getIntent();
		// The extra must be present: the adapter's getCount calls size() on this list.
		queryOrderPayInfoList = intent.getExtras().getParcelableArrayList("queryOrderPayInfoList");
		NearOrderListAdpater adapter = new NearOrderListAdpater();
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				Convert.dp2px(this, 10));
		View head = new View(this);
		head.setLayoutParams(ll);
		View foot = new View(this);
		foot.setLayoutParams(ll);
		orderListView.setAdapter(adapter);
	}
	
	class NearOrderListAdpater extends BaseAdapter {

		Map<Integer, View> views = new HashMap<Integer, View>();

		@Override
		public int getCount() {

			// The row count is the list size; an empty list gives an empty ListView.
			return queryOrderPayInfoList.size();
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
			QueryOrderPayInfo orderPayInfo =  (QueryOrderPayInfo) queryOrderPayInfoList.get(position);
			// A recycled row is reused and rebound with the record at this position; otherwise a
			// new item is created and bound. Both paths pass false, false to updateDatas.
			if (convertView == null) {
				NearOrderInfoItem myPresentItem = new NearOrderInfoItem(mContext);
				myPresentItem.updateDatas(orderPayInfo, false, false);
				convertView = myPresentItem;
			} else {
				NearOrderInfoItem myPresentItem = (NearOrderInfoItem) convertView;
				myPresentItem.updateDatas(orderPayInfo, false, false);
			}
			return convertView;
		}
	}
}
