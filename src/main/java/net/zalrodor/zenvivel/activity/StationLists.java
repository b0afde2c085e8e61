/*
 * Shows the fuel stations near the user's stored position in a list. onCreate inflates the layout
 * and starts getStations, which shows a loading dialog and queries the server off the UI thread
 * with the longitude, latitude and user ID held in Config. Back on the UI thread it either stores
 * the returned list and attaches a StationsAdapter, or shows a failure toast. The adapter reads
 * the shared stations field, so that field must be set before the adapter is attached. Tapping a
 * row opens the station detail screen for that station's ID.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryStationInfoOut;
import ZenvivelServer.StationInfo0119;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class StationLists extends Activity {
	/**
	 * Assigned only when a query succeeds; getCount and getView read it, so it must be set before
	 * the adapter is created.
	 */
	private List<StationInfo0119> stations;
	private StationsAdapter adapter;
	Context mContext;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stationlists);
		mContext = this;
		list = (ListView)findViewById(R.id.list);
		new getStations().execute();
	}

	class getStations extends AsyncTask<Void, Void, Void> {

		private Dialog createLoadingDialog;
		/**
		 * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
		 * background step has finished.
		 */
		private QueryStationInfoOut queryStationInfo;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "正在查询油站信息...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Config config = new Config(mContext);
			// Coordinates are kept as strings under these two keys and passed to the server
			// unchanged.
			String mLongitude = config.getString("mLongitude");
			String mLatitude = config.getString("mLatitude");
			IceForE ice = new IceForE();
			queryStationInfo = ice.queryStationInfo(mLongitude, mLatitude,config.getUser_ID_Int());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			createLoadingDialog.dismiss();
			// Both checks are needed: a null response or a false rst flag falls through to the
			// toast, and no adapter is attached.
			if(queryStationInfo != null && queryStationInfo.rOut.rst) {
				stations = queryStationInfo.stationInfoList;
				adapter = new StationsAdapter();
				list.setAdapter(adapter);
			} else {
				Toast.makeText(mContext, "获取信息失败,请稍后重试!", Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	class StationsAdapter extends BaseAdapter {

		/**
		 * Overwritten on every getView call, so these hold only the views of the row bound most
		 * recently.
		 */
		private TextView station_name;
		private TextView station_area;
		private TextView distance;
		private ImageView coupon;
		private ImageView vip;
		private StationInfo0119 stationInfo0119;

		@Override
		public int getCount() {
			return stations.size();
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
			// Reuses a recycled row when one is given, so every view state must be set again
			// below; vip gets a background in both branches for this reason.
			if(convertView == null) {
				convertView = View.inflate(StationLists.this, R.layout.station_list_items, null);
			}
			station_name = (TextView)convertView.findViewById(R.id.station_name);
			station_area = (TextView)convertView.findViewById(R.id.station_area);
			distance = (TextView)convertView.findViewById(R.id.distance);
			coupon = (ImageView)convertView.findViewById(R.id.coupon);
			vip = (ImageView)convertView.findViewById(R.id.vip);
			stationInfo0119 = stations.get(position);
			station_name.setText(stationInfo0119.stationName);
			station_area.setText("(" + stationInfo0119.townName + "- " + stationInfo0119.areaName + ")");
			distance.setText(stationInfo0119.distance);
			if(stationInfo0119.isSupportVip) {
				vip.setBackgroundResource(R.drawable.erefuel_maplist_vip);
			} else {
				vip.setBackgroundResource(R.drawable.erefuel_maplist_vip_gray);
			}
			// The click listener reads the station from the tag instead of capturing position, so
			// a recycled row opens the station it currently shows.
			convertView.setTag(stationInfo0119);
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					StationInfo0119 tag = (StationInfo0119)v.getTag();
					Intent intent = new Intent(StationLists.this,StationDeatil150608.class);
					intent.putExtra("stationID", tag.stationId);
					startActivity(intent);
				}
			});
			// Alternates row shading: positions 0, 2, 4 are gray and 1, 3, 5 are white.
			if(position%2 == 0) {
				convertView.setBackgroundResource(R.color.gray_f6f7f8);
			} else {
				convertView.setBackgroundResource(R.color.white);
			}
			return convertView;
		}
		
	}
	
}
